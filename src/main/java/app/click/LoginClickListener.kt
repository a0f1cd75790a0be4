/*
 * Handles one click action on the login screen, chosen by the id fixed at construction. The login
 * branch reads both text fields from the fragment's binding and checks them. If either is empty it
 * shows a toast; otherwise it shows the loading dialog and passes a LoginRequest and a version tag
 * to the view model. The other branches navigate to sign-up or open a web page in a Custom Tab.
 */
package app.click

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.LoginRequest
import com.alrevik.ekitapyurdu.ui.entry.LoginFragment

// id 0 opens sign-up, 1 logs in, anything else opens the forgotten-password page
class LoginClickListener(val fragment: LoginFragment, val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            1 -> {
                // Dismisses the soft keyboard before validating, using the scroll view's window
                // token; HIDE_NOT_ALWAYS leaves a keyboard that was force-shown.
                val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.binding!!.scrollView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // Both fields are checked only for emptiness, so whitespace-only input passes.
                val isEmailNotEmpty = "${fragment.binding!!.usernameLayout.editText?.text}".isNotEmpty()
                val isPasswordNotEmpty = "${fragment.binding!!.passwordLayout.editText?.text}".isNotEmpty()
                if (!isEmailNotEmpty || !isPasswordNotEmpty) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.fill_all_areas), Toast.LENGTH_SHORT).show()
                } else {
                    fragment.loadingDialog.show()
                    // Builds a tag such as "v2.3.1" from the installed package's versionName; flag
                    // 0 requests no extra package data.
                    val appVersion = "v${fragment.requireContext().packageManager.getPackageInfo(fragment.requireContext().packageName, 0).versionName}"
                    fragment.viewModel.performLogin(LoginRequest("${fragment.binding!!.usernameLayout.editText?.text}", "${fragment.binding!!.passwordLayout.editText?.text}"), appVersion)
                }
            }
            0 -> {
                fragment.findNavController().navigate(R.id.action_loginFragment_to_signUpFragment)
            }
            else -> {
                // runCatching catches any exception from building or launching the tab, for
                // example when no app can open the URL, and shows a long toast instead of letting
                // it propagate.
                runCatching {
                    CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDarkEntry))
                                .build()
                        )
                        .build()
                        .launchUrl(fragment.requireContext(), Uri.parse("https://m.bookstore.example/index.php?route=logins/forgotten"))
                }.onFailure {
                    Toast.makeText(fragment.requireContext(), R.string.launch_url_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
