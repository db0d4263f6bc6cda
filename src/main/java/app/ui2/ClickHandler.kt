package app.ui2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.PlayerMenu
import app.menuimpl.MenuAdapter
import liveline.ipl2021.R
import liveline.ipl2021.activity.MainActivity

// Shared click listener; kind selects the action that runs on data.
class ClickHandler(val kind: Int, val data: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val obj = (data as LiveScoreFragment)
                val menu = obj.menu
                val anchorView = obj.anchorView
                val context = menu.context
                val inflater: LayoutInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent; the popup window becomes its container.
                val inflatedLayout: View = inflater.inflate(R.layout.ayp_player_menu, null)

                val recyclerView = inflatedLayout
                    .findViewById<RecyclerView>(R.id.recycler_view)
                recyclerView.layoutManager = LinearLayoutManager(context)

                val items = menu.items
                recyclerView.adapter = MenuAdapter(context, items)
                recyclerView.setHasFixedSize(true)

                // Setting of popup window
                val popupWindow = PopupWindow(inflatedLayout, -2, -2)
                popupWindow.contentView = inflatedLayout
                // Focusable lets the popup take key input while it is open.
                popupWindow.isFocusable = true
                popupWindow.width = -2
                popupWindow.height = -2
                // Both offsets are twelve times ayp_8dp and negative, moving the popup left of and
                // above the anchor.
                popupWindow.showAsDropDown(
                    anchorView,
                    -context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12,
                    -context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12
                )
                // An empty menu still opens an empty popup; the log only records it.
                if (items.size == 0) Log.e(PlayerMenu::class.java.name, "The menu is empty")
            }
            else -> {
                val mainActivity = (data as MainActivity)
                // A click while the fixtures view is already selected does nothing.
                if (mainActivity.selectedView != mainActivity.fixturesView) {
                    // isResumed records whether newsFragment has been added; once it is true,
                    // later clicks only hide and show.
                    if (mainActivity.isResumed) {
                        mainActivity.supportManager.beginTransaction().hide(
                            mainActivity.currentFragment
                        ).show(mainActivity.newsFragment).commit()
                    } else {
                        // On the first click newsFragment is added to frameLayout, and the flag is
                        // set so it is never added twice.
                        mainActivity.supportManager.beginTransaction().add(
                            R.id.frameLayout, mainActivity.newsFragment, null as String?
                        ).hide(mainActivity.currentFragment).commit()
                        mainActivity.isResumed = true
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    mainActivity.fixturesView.visibility = 0
                    // The old selection is hidden before selectedView is reassigned; reversing
                    // these lines would hide the fixtures view.
                    mainActivity.selectedView.visibility = 8
                    mainActivity.selectedView = mainActivity.fixturesView
                    mainActivity.currentFragment = mainActivity.newsFragment
                }
            }
        }
    }
}
