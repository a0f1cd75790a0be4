package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel

/**
 * Emits the detail result for the given setting name onto clickEvents for collectors.
 */
suspend fun SettingsFetchTask(viewModel: SettingsViewModel, settingName: String
) = viewModel.clickEvents.send(viewModel.repository.getBookDetail(settingName))

/** The block the contact form's send button launches (completion: unused). */
class SettingsFetchTask(viewModel: SettingsViewModel, settingName: String, completion: kotlin.coroutines.Continuation<*>?) : SuspendBlock({ SettingsFetchTask(viewModel, settingName) })
