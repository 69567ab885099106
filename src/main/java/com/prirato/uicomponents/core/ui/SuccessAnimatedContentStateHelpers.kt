/*
 * Wraps single reads and writes of Compose snapshot state for the success animation, so each
 * helper either returns a holder's current value or assigns a new one, with no computation in
 * between. Targets sit in writable MutableState holders, while the animation values arrive as
 * read-only State, so only readers exist for those. Helpers whose names end in Again have the same
 * body as their counterparts. All helpers are private, so only code in this file can call them.
 */
package com.prirato.uicomponents.core.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimationState

// This file holds the private read and write helpers for the animated
// values of the success animation: item spacing, footer height, tick and content
// offsets, scales and alphas, the progress value and the at-end flag.
private fun readItemSpacing(itemSpacing: MutableState<Float>): Float {
    // Reading value inside a composition or snapshot observer records the read, so a later change
    // to itemSpacing makes that reader recompose.
    return itemSpacing.value
}
private fun readFooterHeight(footerHeight: MutableState<Dp>): Dp {
    return footerHeight.value
}
private fun writeFooterHeight(footerHeight: MutableState<Dp>, value: Dp) {
    // Assigning value marks footerHeight as changed, so compositions that read it are scheduled to
    // recompose with the new height.
    footerHeight.value = value
}
private fun readTickTranslateYTarget(tickTranslateYTarget: MutableState<Float>): Float {
    return tickTranslateYTarget.value
}
private fun writeTickTranslateYTarget(tickTranslateYTarget: MutableState<Float>, value: Float) {
    // Only the holder changes here; no animation is started, and readers see the new target on
    // their next snapshot read.
    tickTranslateYTarget.value = value
}
private fun readTickScaleTarget(tickScaleTarget: MutableState<Float>): Float {
    return tickScaleTarget.value
}
private fun writeTickScaleTarget(tickScaleTarget: MutableState<Float>, value: Float) {
    tickScaleTarget.value = value
}
private fun readContentTranslationYTarget(contentTranslationYTarget: MutableState<Float>): Float {
    return contentTranslationYTarget.value
}
private fun writeContentTranslationYTarget(contentTranslationYTarget: MutableState<Float>, value: Float) {
    contentTranslationYTarget.value = value
}
private fun readContentAlphaTarget(contentAlphaTarget: MutableState<Float>): Float {
    return contentAlphaTarget.value
}
private fun writeContentAlphaTarget(contentAlphaTarget: MutableState<Float>, value: Float) {
    contentAlphaTarget.value = value
}
private fun readContentScaleTarget(contentScaleTarget: MutableState<Float>): Float {
    return contentScaleTarget.value
}
private fun writeContentScaleTarget(contentScaleTarget: MutableState<Float>, value: Float) {
    contentScaleTarget.value = value
}
private fun readTickScaleAnimation(tickScaleAnimation: State<Float>): Float {
    // The parameter is read-only State, so this value can only be observed through the helper,
    // never set.
    return tickScaleAnimation.value
}
private fun readTickTranslationYAnimation(tickTranslationYAnimation: State<Float>): Float {
    return tickTranslationYAnimation.value
}
private fun readContentTranslationYAnimation(contentTranslationYAnimation: State<Float>): Float {
    return contentTranslationYAnimation.value
}
private fun readContentScaleAnimation(contentScaleAnimation: State<Float>): Float {
    return contentScaleAnimation.value
}
private fun readContentAlphaAnimation(contentAlphaAnimation: State<Float>): Float {
    return contentAlphaAnimation.value
}
private fun readProgress(progress: LottieAnimationState): Float {
    // LottieAnimationState extends State<Float>, so value is the animation's current progress,
    // read the same way as the other states.
    return progress.value
}
private fun readItemSpacingAgain(itemSpacing: MutableState<Float>): Float {
    // Has the same body as readItemSpacing, so both return the same value for the same holder.
    return itemSpacing.value
}
private fun readFooterHeightAgain(footerHeight: MutableState<Dp>): Dp {
    return footerHeight.value
}
private fun writeFooterHeightAgain(footerHeight: MutableState<Dp>, value: Dp) {
    // Has the same effect as writeFooterHeight: the holder is overwritten and its readers
    // recompose.
    footerHeight.value = value
}
private fun readTickTranslateYTargetAgain(tickTranslateYTarget: MutableState<Float>): Float {
    return tickTranslateYTarget.value
}
private fun writeTickTranslateYTargetAgain(tickTranslateYTarget: MutableState<Float>, value: Float) {
    tickTranslateYTarget.value = value
}
private fun readContentTranslationYTargetAgain(contentTranslationYTarget: MutableState<Float>): Float {
    return contentTranslationYTarget.value
}
private fun writeContentTranslationYTargetAgain(contentTranslationYTarget: MutableState<Float>, value: Float) {
    contentTranslationYTarget.value = value
}
private fun readContentAlphaTargetAgain(contentAlphaTarget: MutableState<Float>): Float {
    return contentAlphaTarget.value
}
private fun writeContentAlphaTargetAgain(contentAlphaTarget: MutableState<Float>, value: Float) {
    contentAlphaTarget.value = value
}
private fun readContentScaleTargetAgain(contentScaleTarget: MutableState<Float>): Float {
    return contentScaleTarget.value
}
private fun writeContentScaleTargetAgain(contentScaleTarget: MutableState<Float>, value: Float) {
    contentScaleTarget.value = value
}
private fun readTickTranslationYAnimationAgain(tickTranslationYAnimation: State<Float>): Float {
    // Mirrors readTickTranslationYAnimation, so it returns the same value when given the same
    // State.
    return tickTranslationYAnimation.value
}
private fun readContentTranslationYAnimationAgain(contentTranslationYAnimation: State<Float>): Float {
    return contentTranslationYAnimation.value
}
private fun readContentScaleAnimationAgain(contentScaleAnimation: State<Float>): Float {
    return contentScaleAnimation.value
}
private fun readContentAlphaAnimationAgain(contentAlphaAnimation: State<Float>): Float {
    return contentAlphaAnimation.value
}
private fun readAtEnd(atEnd: MutableState<Boolean>): Boolean {
    // Returns the flag as stored; within this file only writeAtEnd assigns it.
    return atEnd.value
}
private fun writeAtEnd(atEnd: MutableState<Boolean>, value: Boolean) {
    // Assigning true or false replaces the flag outright, and the caller decides when the end has
    // been reached.
    atEnd.value = value
}
