package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel

/**
 * Emits the detail result for the given setting name onto clickEvents for collectors.
 */
suspend fun SettingsFetchTask(viewModel: SettingsViewModel, settingName: String
) = viewModel.clickEvents.emit(viewModel.repository.getBookDetail(settingName))
