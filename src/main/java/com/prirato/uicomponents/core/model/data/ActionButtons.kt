/*
 * Entry order sets the left-to-right order of the drawn buttons.
 */
package com.prirato.uicomponents.core.model.data

enum class ActionButtons {
    SHARE,
    FAVORITE,
}
