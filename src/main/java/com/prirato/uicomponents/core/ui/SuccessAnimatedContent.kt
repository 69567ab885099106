/*
 * Holds one compile-time float constant, the default item spacing value.
 */
package com.prirato.uicomponents.core.ui

object SuccessAnimatedContent {
    const val DEFAULT_ITEM_SPACING = 32f
}
