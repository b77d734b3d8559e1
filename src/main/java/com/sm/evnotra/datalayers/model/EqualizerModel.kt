package com.sm.evnotra.datalayers.model

/**
 * The equalizer selection shared through AppConstants.selectedEqualizer; presetPos is the
 * position of the chosen preset in the preset list.
 */
class EqualizerModel {
    var presetPos: Int = 0
}
