package com.prirato.uicomponents.core.designsystem.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// A font size of this many dp: it stays the same size whatever the user's font scale.
@Composable
fun Int.getTextDp(): TextUnit = (this / LocalDensity.current.fontScale).sp
