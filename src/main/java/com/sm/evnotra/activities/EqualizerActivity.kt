/*
 * Drives an equalizer screen for one Bluetooth device, with five band sliders, bass boost and
 * virtualizer arcs, and a preset picker. The picker lists the equalizer's built-in presets
 * followed by saved effects. On start it reads a saved effect by id, or the device name and
 * address from the intent, then builds the sliders and fills the picker from the equalizer and the
 * database. Slider and arc moves go straight to the audio effects and are mirrored in the fields
 * `bass`, `virtualizer`, `customized` and `presetIndex`. Apply writes the current settings to the
 * database as the one row for the device address, sometimes after a rewarded ad, and finishes with
 * RESULT_OK.
 */
package com.sm.evnotra.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.ui.binding.ControlPanelBinding

import audio.effects.AudioEffectsManager
import audio.effects.BassBoostManager
import audio.effects.EqualizerManager
import audio.effects.VirtualizerManager

import ads.isAdsEnabled
import ads.loadBanner
import ads.loadMediumBanner
import ads.loadRewardedAd
import ads.setAdsEnabled
import ads.showInterstitialAd
import ads.AppConstants
import ads.AppUtils
import ads.showCloseDialog
import ads.showEqualizerSaveDialog
import ads.showLoadingDialog as showLoadingDialogOf
import ads.showRewardAdsDialog

import bluetooth.callbacks.CompletionCallback
import bluetooth.callbacks.MessageListener

import com.common.module.R
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.ump.UserMessagingPlatform
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.EqualizerEffectTable
import com.sm.evnotra.datalayers.model.EqualizerModel
import com.sm.evnotra.utils.views.ArcSeekBar

import res.DrawableResources
import res.ViewIds

class EqualizerActivity : BaseActivity(), CompletionCallback, MessageListener, View.OnClickListener, OnUserEarnedRewardListener {
    /**
     * Set by onUserEarnedReward and read when the ad is dismissed; it is cleared before saving so
     * a later dismissal with no new reward saves nothing.
     */
    private var rewardEarned: Boolean = false
    private var loadingDialog: Dialog? = null
    private lateinit var binding: ControlPanelBinding
    private var database: SelectedPairedDeviceDatabase? = null
    /**
     * Arc values kept here because the saves read these fields, not the arcs; both the arc
     * listeners and loadDeviceFromIntent write them.
     */
    var bass = 0
    var virtualizer = 0
    /**
     * True after the user drags a band, or when the picker has no entries; apply then asks for a
     * name instead of saving under the picked preset's name.
     */
    var customized: Boolean = false
    /**
     * Picker position; the arrow buttons may push it to -1 or one past the end for a moment, and
     * populatePresets wraps it back into range.
     */
    private var presetIndex = 0
    private var selectedDeviceId = 0
    /**
     * Lets the saved effect choose the picker entry only on the first populatePresets call, so
     * later arrow steps are not overridden.
     */
    private var presetApplied = false
    private var savedEffect: EqualizerEffectTable? = null
    private var deviceName = ""
    private var deviceAddress = ""
    /**
     * Filled by setupSeekBars; entries are null only before that runs.
     */
    private val seekBars: Array<VerticalSeekBar?> = arrayOfNulls(5)
    private var presetList = ArrayList<EqualizerEffectTable>()
    private var presetName = ""
    // Preset positions that need a rewarded ad before they can be applied
    private var rewardedPresetPositions: Array<Int> = arrayOf(2, 4, 6, 9)
    private var selectedEffectName = ""

    override fun getTitleResId(): Int? {
        return null
    }

    private fun initBannerLayout() {
        setupBannerLayoutListener()
    }

    /**
     * The listener removes itself so the banner is picked only once, after real heights are known;
     * e.g. panel 1800 px minus footer 200 and controls 1200 leaves 400, which gets the medium
     * banner if the rectangle banner dimension is below 400.
     */
    private fun setupBannerLayoutListener() {
        binding.includedHeader.relativeLayoutId.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.includedHeader.relativeLayoutId.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )

                val installButtonHeight =
                    binding.panelLayout.height - (binding.includedFooter.footerContainer.height + binding.constraintLayout.height)
                if (installButtonHeight > resources.getDimensionPixelSize(R.dimen.rectangleBannerHeight)) {
                    loadMediumBanner(binding.includedHeader.relativeLayoutId)
                } else {
                    loadBanner(binding.includedHeader.relativeLayoutId)
                }
            }
        })
    }

    /**
     * An id of 0 means no saved effect, so name and address come from the extras; a missing extra
     * becomes the text "null" through toString on a null String.
     */
    private fun loadDeviceFromIntent() {
        selectedDeviceId = intent.getIntExtra(AppConstants.equalizerIdKey, 0)
        if (selectedDeviceId == 0) {
            deviceName =
                intent.getStringExtra("BLUETOOTH_DEVICE_NAME").toString()
            deviceAddress =
                intent.getStringExtra("BLUETOOTH_DEVICE_ADDRESS").toString()
        } else {
            savedEffect =
                database?.selectedPairedDevicesDao()?.getEqualizerEffectForSelectedId(selectedDeviceId)
            savedEffect?.let { effect: EqualizerEffectTable ->
                deviceName = effect.bluetoothDeviceName.toString()
                deviceAddress = effect.bluetoothDeviceAddress.toString()
                // Both the arc and its progress ring are set so they agree before the user touches
                // either.
                binding.arcSeekBarLeft.setProgress(effect.bass)
                binding.progressLeft.progress = effect.bass
                // The arcs report only the user's moves, so a save keeps the strengths shown.
                bass = effect.bass

                binding.arcSeekBarRight.setProgress(effect.virtualizer)
                binding.progressRight.progress = effect.virtualizer
                virtualizer = effect.virtualizer
            }
        }
    }

    /**
     * Slider progress is the band level shifted by the range minimum, so progress 0 is the lowest
     * level; e.g. a range of -1200..1200 gives max 2400, and a level of 0 shows as progress 1200.
     */
    private fun setupSeekBars() {
        val minLevel: Short = EqualizerManager.getEqualizer().getBandLevelRange()[0]
        val maxLevel: Short = EqualizerManager.getEqualizer().getBandLevelRange()[1]
        for (i in 0 until 5) {
            // The bar built here is always replaced by one of the five bound sliders, because the
            // when covers every value of i from 0 to 4.
            var seekBar = VerticalSeekBar(this)
            when (i) {
                0 -> seekBar = binding.sliderMusic
                1 -> seekBar = binding.sliderRing
                2 -> seekBar = binding.sliderAlarm
                3 -> seekBar = binding.sliderNotification
                4 -> seekBar = binding.sliderVoice
            }
            seekBars[i] = seekBar

            val max = maxLevel - minLevel
            seekBar.max = max
            seekBar.progress = AppConstants.bandLevels[i] - minLevel
            // The minimum is handed to the listener so it can shift progress back into a band
            // level.
            seekBar.setOnSeekBarChangeListener(BandSeekBarListener(i, minLevel, this))
        }
    }

    private fun setupClickListeners() {
        binding.includedFooter.backButton.setOnClickListener(this)
        binding.includedFooter.applyButton.setOnClickListener(this)
        binding.iconStart.setOnClickListener(this)
        binding.iconEnd.setOnClickListener(this)
    }

    /**
     * Unless IS_FROM_PLAY_STORE is set and ads can be requested, this saves at once; otherwise a
     * loading dialog shows while a rewarded ad loads, and the early return leaves the save to the
     * ad callbacks.
     */
    private fun showRewardedAdAndSave() {
        val sharedPreferences = AppPref.getInstance().sharedPreferences
        val isFromPlayStore =
            sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)

        // The rewarded flow runs only when IS_FROM_PLAY_STORE is set and ads may be requested;
        // otherwise no ad can be shown and the save goes ahead at once.
        if (isFromPlayStore) {
            if (isAdsEnabled().not()) {
                // When ads are off, the consent state is read again so a newly given consent
                // enables them before the check below.
                setAdsEnabled(UserMessagingPlatform.getConsentInformation(this).canRequestAds())
            }

            if (isAdsEnabled()) {
                showLoadingDialog()
                loadRewardedAd(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Closing the ad without earning the reward saves nothing and keeps the
                        // screen open.
                        if (rewardEarned.not()) return

                        rewardEarned = false
                        if (customized.not()) {
                            saveCustomEqualizer()
                        } else {
                            saveEqualizer(selectedEffectName)
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        if (!isFinishing) {
                            dismissLoadingDialog()
                            // If the ad cannot be shown, the save goes ahead anyway, so a failed
                            // ad never blocks saving.
                            rewardEarned = true
                            if (!customized) {
                                saveCustomEqualizer()
                            } else {
                                saveEqualizer(selectedEffectName)
                            }
                        }
                    }

                    override fun onAdShowedFullScreenContent() {
                        // The loading dialog is closed as soon as the ad covers the screen.
                        loadingDialog?.dismiss()
                        super.onAdShowedFullScreenContent()
                    }
                }, this)
                return
            }
        }
        if (!customized) saveCustomEqualizer() else saveEqualizer(selectedEffectName)
    }

    /**
     * Saves under a name entered by the user: it stores the name as the current equalizer name,
     * copies each slider's raw progress (not a band level), the arc values and, when customized,
     * the name. Rows are keyed by device address: an existing row's id is copied in so the update
     * replaces it, otherwise a new row is inserted. It then returns RESULT_OK and finishes.
     */
    private fun saveEqualizer(effectName: String) {
        val effectTable = EqualizerEffectTable()
        effectTable.bluetoothDeviceName = deviceName
        effectTable.bluetoothDeviceAddress = deviceAddress

        AppPref.getInstance().setValue(
            AppConstants.equalizerNameKey, effectName
        )

        effectTable.effectFirst = seekBars[0]?.progress ?: 1500
        effectTable.effectSecond = seekBars[1]?.progress ?: 1500
        effectTable.effectThird = seekBars[2]?.progress ?: 1500
        effectTable.effectForth = seekBars[3]?.progress ?: 1500
        effectTable.effectFifth = seekBars[4]?.progress ?: 1500

        effectTable.bass = bass
        effectTable.virtualizer = virtualizer

        // When not customized, the table's default effect name is kept.
        if (customized) {
            effectTable.effectName = effectName
        }

        if (database?.selectedPairedDevicesDao()?.isBluetoothDeviceAlreadyExist(deviceAddress) == true) {
            val existingId: Int? = database?.selectedPairedDevicesDao()?.existBluetoothDeviceId(deviceAddress)
            existingId?.let { effectTable.effectId = it }
            database?.selectedPairedDevicesDao()?.updateEqualizerEffectTable(effectTable)
        } else {
            database?.selectedPairedDevicesDao()?.insertEqualizerEffectTable(effectTable)
        }

        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish() //finishing activity
    }

    private fun refreshPresets() {
        populatePresets()
    }

    /**
     * Same upsert by device address as saveEqualizer, but named after the picked entry in
     * presetName, and it leaves the stored equalizer name unchanged.
     */
    private fun saveCustomEqualizer() {
        val effectTable = EqualizerEffectTable()
        effectTable.bluetoothDeviceName = deviceName
        effectTable.bluetoothDeviceAddress = deviceAddress

        effectTable.effectFirst = seekBars[0]?.progress ?: 1500
        effectTable.effectSecond = seekBars[1]?.progress ?: 1500
        effectTable.effectThird = seekBars[2]?.progress ?: 1500
        effectTable.effectForth = seekBars[3]?.progress ?: 1500
        effectTable.effectFifth = seekBars[4]?.progress ?: 1500

        effectTable.bass = bass
        effectTable.virtualizer = virtualizer
        effectTable.effectName = presetName

        if (database?.selectedPairedDevicesDao()?.isBluetoothDeviceAlreadyExist(deviceAddress) == true) {
            val existingId: Int? = database?.selectedPairedDevicesDao()?.existBluetoothDeviceId(deviceAddress)
            existingId?.let { effectTable.effectId = it }
            database?.selectedPairedDevicesDao()?.updateEqualizerEffectTable(effectTable)
        } else {
            database?.selectedPairedDevicesDao()?.insertEqualizerEffectTable(effectTable)
        }

        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        finish() //finishing activity
    }


    /**
     * Order matters: the database must exist before loadDeviceFromIntent reads it; that call must
     * run before the toolbar shows the name and before refreshPresets looks at savedEffect;
     * setupSeekBars must precede refreshPresets, which writes slider progress.
     */
    private fun init() {
        initBannerLayout()
        database = SelectedPairedDeviceDatabase.getInstance(this)
        binding.includedFooter.titleText.isSelected = true

        loadDeviceFromIntent()

        AudioEffectsManager.enableAll()
        setUpToolbar()
        setupArcSeekBars()
        setupSeekBars()
        refreshPresets()
        setupClickListeners()


    }


    /**
     * Clears any compound drawable, so the apply button starts plain.
     */
    private fun setUpToolbar() {
        binding.includedFooter.titleText.visibility = View.VISIBLE
        binding.includedFooter.subtitleText.visibility = View.VISIBLE
        binding.includedFooter.titleText.text = deviceName
        binding.includedFooter.subtitleText.text = deviceAddress
        binding.includedFooter.applyButton.visibility = View.VISIBLE
        binding.includedFooter.applyButton.text = getString(R.string.apply)
        binding.includedFooter.applyButton.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
        )
    }

    /**
     * Returns a new array one element longer with the item at the end, leaving the receiver
     * unchanged.
     */
    private fun Array<String?>.appendString(newItem: String): Array<String?> {
        val array = java.util.Arrays.copyOf(this, this.size + 1)
        array[this.size] = newItem
        return array
    }


    /**
     * Picked presets save directly unless their position is in rewardedPresetPositions; those need
     * REMOVE_ADS_KEY or a watched reward. Custom settings always open the name dialog, with a flag
     * telling it whether ads still apply.
     */
    private fun checkAdsAndApply() {
        if (customized.not()) {
            // E.g. presetIndex 4 is in {2, 4, 6, 9}, so it goes through the reward steps, while 3
            // saves at once.
            if (rewardedPresetPositions.contains(presetIndex)) {
                val adsRemoved: Boolean =
                    AppPref.getInstance().sharedPreferences.getBoolean(
                        "REMOVE_ADS_KEY", false
                    )
                if (adsRemoved) {
                    saveCustomEqualizer()
                } else {
                    if (AppUtils.isOnline(this)) {
                        showRewardAdsDialog { _ ->
                            if (AppUtils.isOnline(this)) {
                                showRewardedAdAndSave()
                            } else {
                                showCloseDialog()
                            }
                        }
                    } else {
                        showCloseDialog()
                    }
                }
            } else {
                saveCustomEqualizer()
            }
        } else {
            // Custom Presets
            val adsRemoved: Boolean =
                AppPref.getInstance().sharedPreferences.getBoolean(
                    "REMOVE_ADS_KEY", false
                )
            showEqualizerSaveDialog(this, this, !adsRemoved, presetList)
        }
    }

    /**
     * Each arc move updates its ring, its field and its effect strength as value times 3.2,
     * truncated; e.g. 50 gives 160 and 100 gives 320. Stopping parent touch interception keeps the
     * drag from being taken over by a scrolling parent.
     */
    private fun setupArcSeekBars() {
        binding.arcSeekBarLeft.setOnChangeListener(object : ArcSeekBar.ArcChangeListener {
            override fun onChange(value: Int) {
                binding.progressLeft.progress = value
                bass = value
                try {
                    binding.arcSeekBarLeft.parent.requestDisallowInterceptTouchEvent(true)
                    BassBoostManager.getBassBoost().setStrength((value * 3.2).toInt().toShort())
                } catch (ex: Exception) {
                    // The field is already updated, so a failing effect call still leaves the
                    // value to be saved.
                    ex.printStackTrace()
                }
            }
        })

        binding.arcSeekBarRight.setOnChangeListener(object : ArcSeekBar.ArcChangeListener {
            override fun onChange(value: Int) {
                binding.progressRight.progress = value
                virtualizer = value
                try {
                    binding.arcSeekBarRight.parent.requestDisallowInterceptTouchEvent(true)
                    VirtualizerManager.getVirtualizer().setStrength((value * 3.2).toInt().toShort())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Rebuilds the picker from built-in presets in equalizer order, then saved effects whose name
     * matches no entry yet. A saved effect named like a built-in preset is therefore not listed
     * again. It then selects presetIndex and loads that entry into the sliders.
     */
    private fun populatePresets() {
        val equalizer = EqualizerManager.getEqualizer()
        presetList = ArrayList()

        for (i in 0 until equalizer.getNumberOfPresets()) {
            val preset = EqualizerEffectTable()
            preset.effectName = equalizer.getPresetName(i.toShort())
            presetList.add(preset)
        }

        val allEffects: List<EqualizerEffectTable?>? =
            database?.selectedPairedDevicesDao()?.allEqualizerEffect
        allEffects?.forEach { effect: EqualizerEffectTable? ->
            if (effect != null) {
                if (presetList.filter { it.effectName?.equals(effect.effectName) == true }.isEmpty()) {
                    presetList.add(effect)
                }
            }
        }

        var presetNames = arrayOf<String?>()
        presetList.forEach { preset ->
            preset.effectName?.let { presetNames = presetNames.appendString(it) }
        }

        savedEffect?.let { effect: EqualizerEffectTable ->
            if (presetApplied.not()) {
                presetApplied = true
                // If the saved name is not in the list, indexOf gives -1, which the wrap below
                // turns into the last entry.
                presetIndex = presetNames.indexOf(effect.effectName!!)
                AppPref.getInstance().setValue(
                    AppConstants.equalizerNameKey, effect.effectName!!
                )
            }
        }

        // A host may have no built-in presets: with nothing saved either there is no entry to
        // show, and the bars can only be saved as a custom effect under a name.
        if (presetNames.isEmpty()) {
            // The picker shows a single custom entry, and apply switches to saving a named custom
            // effect.
            presetIndex = 0
            binding.numberPicker.minValue = 0
            binding.numberPicker.maxValue = 0
            binding.numberPicker.displayedValues = arrayOf(getString(R.string.custom_equalizer))
            customized = true
            binding.includedFooter.applyButton.text = getString(R.string.save_custom)
            return
        }

        // Wraps one step past either end, matching the arrows' ±1; e.g. with 5 names, -1 becomes 4
        // and 5 becomes 0.
        presetIndex = when {
            presetIndex == -1 -> presetNames.size - 1
            presetIndex == presetNames.size -> 0
            else -> presetIndex
        }

        binding.numberPicker.minValue = 0
        binding.numberPicker.maxValue = presetNames.size - 1
        binding.numberPicker.displayedValues = presetNames
        binding.numberPicker.wrapSelectorWheel = true
        binding.numberPicker.setScrollerEnabled(false)

        binding.numberPicker.value = presetIndex
        presetName = presetNames[presetIndex].toString()
        // Picking an entry drops custom mode, so a previous slider drag no longer counts as
        // customized.
        customized = false
        binding.includedFooter.applyButton.text = getString(R.string.apply)
        // Entries that need a reward show the reward icon on the apply button.
        if (rewardedPresetPositions.contains(presetIndex)) {
            binding.includedFooter.applyButton.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResources.ic_reward, 0, 0, 0
            )
        } else {
            binding.includedFooter.applyButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        binding.includedFooter.applyButton.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.miniPadding)

        // Built-in presets come first in the list; the rest are saved custom effects
        if (presetIndex >= 0 && presetIndex < EqualizerManager.getEqualizer().getNumberOfPresets()) {
            try {
                // A failed usePreset is only logged; the sliders still read back whatever levels
                // the equalizer now reports.
                EqualizerManager.getEqualizer().usePreset(presetIndex.toShort())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            for (i in 0 until 5) {
                // Band levels are read back and shifted by the range minimum into slider progress,
                // as in setupSeekBars.
                seekBars[i]?.progress = EqualizerManager.getEqualizer().getBandLevel(i.toShort())
                    .toInt() - EqualizerManager.getEqualizer().getBandLevelRange()[0]
            }
        } else {
            // Saved effects store raw progress, so it is restored as is; setting progress also
            // fires each band listener, which pushes the level to the equalizer.
            seekBars[0]?.progress = presetList[presetIndex].effectFirst
            seekBars[1]?.progress = presetList[presetIndex].effectSecond
            seekBars[2]?.progress = presetList[presetIndex].effectThird
            seekBars[3]?.progress = presetList[presetIndex].effectForth
            seekBars[4]?.progress = presetList[presetIndex].effectFifth
        }

    }


    /**
     * Receives the name for a custom save: with ads removed it saves at once, when online it goes
     * through the rewarded flow, and offline it shows the close dialog.
     */
    override fun onMessage(effectName: String) {
        selectedEffectName = effectName
        val adsRemoved = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (adsRemoved) {
            saveEqualizer(selectedEffectName)
        } else if (AppUtils.isOnline(this)) {
            showRewardedAdAndSave()
        } else {
            showCloseDialog()
        }
    }

    override fun onBackPressed() {
        // The picker is refreshed before the default back handling, which finishes the screen, and
        // an interstitial ad is then shown.
        refreshPresets()
        super.onBackPressed()
        showInterstitialAd()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.backButton -> {
                onBackPressed()
            }

            ViewIds.applyButton -> {
                checkAdsAndApply()

            }

            // Presets Handler
            ViewIds.iconStart -> {
                // Stepping only moves the index; populatePresets wraps it, applies the entry and
                // resets custom mode.
                presetIndex--
                populatePresets()
            }

            ViewIds.iconEnd -> {
                presetIndex++
                populatePresets()
            }
        }
    }

    /**
     * Reattaches the layout listener so the banner is picked again.
     */
    override fun onComplete() {
        initBannerLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ControlPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content stays clear of the bars.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun getCompletionCallback(): CompletionCallback {
        return this
    }

    private fun showLoadingDialog() {
        // Any earlier dialog is closed first, so only one is ever referenced.
        dismissLoadingDialog()
        loadingDialog = showLoadingDialogOf()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        rewardEarned = true
    }

    /**
     * Turns band slider moves into equalizer levels by adding minLevel back to the progress; e.g.
     * with a minimum of -1200, progress 1500 sets the level to 300. Touching a slider switches the
     * activity into custom mode.
     */
    private class BandSeekBarListener(
        private val index: Int, private val minLevel: Short, private val activity: EqualizerActivity
    ) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Levels are written only while this equalizer has control of the effect; otherwise
            // the move is ignored by the effect.
            if (EqualizerManager.getEqualizer().hasControl()) {
                try {
                    EqualizerManager.getEqualizer().setBandLevel(index.toShort(), (progress + minLevel).toShort())
                    // A shared selection model is created on first use, so later code finds it
                    // non-null.
                    if (AppConstants.selectedEqualizer == null) {
                        AppConstants.selectedEqualizer = EqualizerModel()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Any drag marks the settings as custom, so apply asks for a name, and the button
            // shows the save label with reward and save icons.
            activity.customized = true
            activity.binding.includedFooter.applyButton.text = activity.getString(R.string.save_custom)
            activity.binding.includedFooter.applyButton.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResources.ic_reward, 0, DrawableResources.ic_save, 0
            )
            activity.binding.includedFooter.applyButton.compoundDrawablePadding = activity.resources.getDimensionPixelSize(R.dimen.miniPadding)

            if (EqualizerManager.getEqualizer().hasControl()) {
                if (AppConstants.selectedEqualizer == null)
                    AppConstants.selectedEqualizer = EqualizerModel()

                // The shared selection's preset position is reset to 0 once the user starts
                // shaping bands by hand.
                AppConstants.selectedEqualizer?.presetPos = 0
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
