/*
 * Runs a step-by-step setup guide whose pages sit in a ViewPager2 and whose footer buttons change
 * with each step. onCreate wires everything in a fixed order: it fills the guide view model's
 * step-name-to-index map and sizes the pager from it, then attaches click listeners, page and back
 * callbacks and LiveData observers, asks the permission view model to check permission, and logs a
 * launch event. Helper callback objects receive this activity and drive paging. applyStepLayout
 * reshapes the buttons for the current step and runs again on every resume.
 */
package com.talrobex.recovermessage.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.talrobex.recovermessage.R
import ads.Analytics
import app.setup.TabFragmentAdapter
import app.ui.FinishGuideClickListener
import app.ui.GuideBackCallback
import app.ui.GuideFragmentRegisterCallback
import app.ui.GuideInterstitialAdCallback
import app.ui.GuideItemAtCallback
import app.ui.GuidePageChangeCallback
import app.ui.GuidePageCountCallback
import app.ui.GuidePageLookupCallback
import app.ui.GuideNextButtonCallback
import app.ui.GuidePagerCallback
import app.ui.GuidePermissionCallback
import app.ui.IgnoreIntCallback
import app.ui.IgnoreStringCallback
import app.ui.NextPageClickListener
import app.ui.PreviousPageClickListener
import app.ui2.BaseActivity
import app.ui2.BaseFragment
import app.view.LambdaObserver
import app.view.addPageCallbacks
import app.view.reduceDragSensitivity
import app.viewmodel.GuideViewModel
import app.viewmodel.MessagesRecoverViewModel
import com.talrobex.recovermessage.databinding.ActivityGuideBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.util.HashMap

class GuideActivity : BaseActivity() {

    lateinit var binding: ActivityGuideBinding
    val permissionViewModel by viewModel<MessagesRecoverViewModel>()
    val guideViewModel by viewModel<GuideViewModel>()
    /**
     * Fragments are held weakly, so this map never keeps a page alive, and an entry can turn empty
     * once its fragment is collected.
     */
    val fragmentCache = HashMap<Int, WeakReference<BaseFragment>>()

    /**
     * Returns null both when no fragment was stored for this position and when the stored one has
     * been collected.
     */
    fun getFragment(position: Int): BaseFragment? {
        return fragmentCache[position]?.get()
    }

    companion object {
        const val firstStep = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.applyViewModels()
        binding.setupViewPager()
        binding.setupButtonListeners()
        binding.setupPageChangeCallbacks()
        setupFragmentObservers()
        binding.validatePermissionAndStartService()
        notifyGuideLaunched()

    }


    private fun ActivityGuideBinding.applyViewModels() {
        guideViewModel.apply {
            // The map is cleared before it is filled, so it holds exactly these three entries even
            // when the view model outlives a recreated activity; applyStepLayout matches these
            // same keys by name.
            permissionCodes.clear()
            permissionCodes["enable_permission"] = 0
            permissionCodes["description"] = 1
            permissionCodes["select_app"] = 2
        }
    }

    private fun ActivityGuideBinding.setupViewPager() {
        vp2Steps.adapter = TabFragmentAdapter(
            fragmentActivity = this@GuideActivity,
            titles = GuidePageLookupCallback(this@GuideActivity),
            onFragmentCreated = GuideFragmentRegisterCallback(this@GuideActivity),
            countSupplier = GuidePageCountCallback(this@GuideActivity)
        )
        // With three entries the offscreen limit is 3, so all step pages are kept created rather
        // than rebuilt while swiping.
        vp2Steps.offscreenPageLimit = guideViewModel.permissionCodes.size
        vp2Steps.reduceDragSensitivity()
        // The empty configurator leaves each tab without text or icon, so the tabs only mark the
        // current position.
        TabLayoutMediator(tabLayout, vp2Steps) { _, _ -> }.attach()
    }

    private fun ActivityGuideBinding.setupButtonListeners() {
        fabBack.setOnClickListener(PreviousPageClickListener(this@GuideActivity))
        fabNext.setOnClickListener(NextPageClickListener(this@GuideActivity))
        tvFunction.setOnClickListener(FinishGuideClickListener(this@GuideActivity, this))
    }

    private fun ActivityGuideBinding.setupPageChangeCallbacks() {
        vp2Steps.addPageCallbacks(
            onUnselected = IgnoreIntCallback,
            onSelected = GuidePageChangeCallback(this@GuideActivity),
            pageProvider = GuideItemAtCallback(this@GuideActivity)
        )

        // Registering with the activity as owner ties this back handler to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this@GuideActivity, GuideBackCallback(this@GuideActivity))
    }

    private fun setupFragmentObservers() {
        guideViewModel.apply {
            pageIndex.observe(this@GuideActivity, LambdaObserver(GuidePagerCallback(this@GuideActivity)))
            monitorAppList.observe(this@GuideActivity, LambdaObserver(GuideNextButtonCallback(this@GuideActivity, this)))
        }
        permissionViewModel.permissionGrantedState.observe(this@GuideActivity, LambdaObserver(GuidePermissionCallback(this@GuideActivity)))
    }

    private fun ActivityGuideBinding.validatePermissionAndStartService() {
        // Here viewModel is the inherited one, not either view model declared above; placement
        // events are handed to IgnoreStringCallback.
        viewModel.apply {
            adEventsLive.observe(this@GuideActivity, LambdaObserver(GuideInterstitialAdCallback(this@GuideActivity)))
            placementEventsLive.observe(this@GuideActivity, LambdaObserver(IgnoreStringCallback))
        }
        permissionViewModel.checkPermission(this@GuideActivity)
    }

    private fun notifyGuideLaunched() {
        Analytics.instance.logEvent("launch_guide_activity", null)
    }

    /**
     * The layout is chosen by the step name for the position, not by the number itself. Any name
     * outside the three branches changes nothing.
     */
    fun applyStepLayout(position: Int) = with(binding) {
        when (guideViewModel.getPermissionName(position)) {
            "description" -> {
                tvFunction.visibility = View.GONE
                fabNext.visibility = View.VISIBLE
                fabBack.visibility = View.VISIBLE
                with(tvFunction.layoutParams as ConstraintLayout.LayoutParams) {
                    marginStart = 0
                    marginEnd = 0
                    // Assigning the params back makes the view apply the zeroed margins.
                    tvFunction.layoutParams = this
                }
            }

            "select_app" -> {
                // A null list and an empty list both count as having no apps, so the finish button
                // stays hidden.
                val hasApps = guideViewModel.monitorAppList.value?.isNotEmpty() == true
                tvFunction.isVisible = hasApps
                if (hasApps) {
                    tvFunction.text = getString(R.string.finish)
                }
                fabNext.visibility = View.GONE
                tvFunction.layoutParams = (tvFunction.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Converts 24 dp to pixels and truncates the result. For example, a density of
                    // 2.0 gives 48 px.
                    marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        resources.displayMetrics
                    ).toInt()
                    marginEnd = 0
                }
            }
            "enable_permission" -> {
                // The permission check runs again each time this step is laid out, including on
                // resume, so the state is read afresh after the user returns to the app.
                permissionViewModel.checkPermission(this@GuideActivity)
            }
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume path reapplies the layout for the page already showing, because button state
        // can depend on data that changed while paused.
        applyStepLayout(binding.vp2Steps.currentItem)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
