package app.ui2

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import liveline.ipl2021.R
import liveline.ipl2021.activity.MainActivity

// Shared click listener; kind selects the action that runs on data.
class ClickHandler(val kind: Int, val data: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The player controls' menu button (the view clicked): the library's menu opens its
                // popup there, below and left of the button.
                val controller = data as DefaultPlayerUiController
                controller.getMenu()!!.show(view!!)
            }
            else -> {
                val mainActivity = (data as MainActivity)
                // A click while the fixtures view is already selected does nothing.
                if (mainActivity.selectedView != mainActivity.fixturesView) {
                    // fixturesAdded records whether fixturesTabFragment has been added; once it is true,
                    // later clicks only hide and show.
                    if (mainActivity.fixturesAdded) {
                        mainActivity.fragmentManager.beginTransaction().hide(
                            mainActivity.currentFragment
                        ).show(mainActivity.fixturesTabFragment).commit()
                    } else {
                        // On the first click fixturesTabFragment is added to frameLayout, and the flag is
                        // set so it is never added twice.
                        mainActivity.fragmentManager.beginTransaction().add(
                            R.id.frameLayout, mainActivity.fixturesTabFragment, null
                        ).hide(mainActivity.currentFragment).commit()
                        mainActivity.fixturesAdded = true
                    }
                    mainActivity.fixturesView.visibility = View.VISIBLE
                    // The old selection is hidden before selectedView is reassigned; reversing
                    // these lines would hide the fixtures view.
                    mainActivity.selectedView.visibility = View.GONE
                    mainActivity.selectedView = mainActivity.fixturesView
                    mainActivity.currentFragment = mainActivity.fixturesTabFragment
                }
            }
        }
    }
}
