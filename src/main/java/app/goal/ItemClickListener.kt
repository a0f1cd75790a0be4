/*
 * Handles list item taps for two screens, chosen by kind: on the goal screen it maps the tapped
 * label to its index in the fragment's goals, otherwise it stores and applies the chosen language.
 */
package app.goal

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import app.store.AppStore as StoreUtils
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment

// Kind 0 picks the selected goal on the goal screen; any other kind switches the app language.
class ItemClickListener(
    val kind: Int,
    val target: Fragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        when (kind) {
            0 -> {
                val frag = target as GoalFragment
                // Throws if parent is null or the item is not a String.
                val spinner = parent!!.getItemAtPosition(position) as String
                // The first matching label wins; with no match selectedYear keeps its old value.
                for (i in frag.goals.indices) {
                    if (frag.goals[i] == spinner) {
                        frag.selectedYear = i
                        break
                    }
                }
            }
            else -> {
                target as SettingsFragment
                // Position 0 selects "tr"; every other position selects "en".
                val loc = if (position == 0) "tr" else "en"
                val locale = LocaleListCompat.forLanguageTags(loc)
                // Both store fields must be set before a language change, otherwise this throws
                // and nothing is saved.
                if (StoreUtils.preferences == null || StoreUtils.storage == null) {
                    throw Exception("StoreUtils has not initilaized")
                }
                val preferences = StoreUtils.preferences
                preferences!!.edit().putString("user_language", loc).apply()
                AppCompatDelegate.setApplicationLocales(locale)
            }
        }
    }
}
