/*
 * Draws a fixed 32 by 4 dp pill with fully rounded ends and no input handling; callers place and
 * space it themselves.
 */
package com.prirato.uicomponents.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The small rounded grey bar at the top of a bottom sheet.
@Composable
fun BottomSheetDragHandle() {
    // The 2 dp corner radius is half the 4 dp height, which turns the short ends into semicircles.
    Box(
        Modifier
            .size(width = 32.dp, height = 4.dp)
            .background(Color.LightGray, RoundedCornerShape(2.dp))
    )
}
