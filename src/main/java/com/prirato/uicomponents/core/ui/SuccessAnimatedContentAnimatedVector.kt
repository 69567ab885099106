/*
 * Shows a success screen: an animated vector drawable (a check by default) plays on mount, then
 * rises while caller content and a bottom-pinned footer slide up, fade in and shrink to full size.
 * Mutable target states, changed once by a LaunchedEffect, drive animateFloatAsState values that
 * graphicsLayer blocks read as translation, alpha and scale. The footer reports its measured
 * height back as bottom padding for the scrolling column, so content can scroll clear of it.
 */
package com.prirato.uicomponents.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.prirato.uicomponents.R
import kotlinx.coroutines.delay

/**
 * Content goes in a 24dp-spaced column inside the vertical scroll, while footer goes in a row
 * aligned to the bottom of the outer box, outside the scroll.
 */
@Composable
fun SuccessAnimatedContent(
    modifier: Modifier = Modifier,
    @DrawableRes animatedVectorResId: Int = R.drawable.avd_check,
    navigationIcon: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable RowScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Density is densityDpi over the 160 dpi baseline, so 480 dpi gives 3 and screenHeight is in
    // pixels: 800dp tall gives 2400px.
    val density = configuration.densityDpi / 160f
    val screenHeight = configuration.screenHeightDp * density

    // The tick starts pushed down by screen height over 2.5, which is 960px in that example, so it
    // sits lower on screen before rising to its laid-out place.
    val tickTranslateYTarget = remember { mutableStateOf(screenHeight / 2.5f) }

    // Read only as the content's final translation offset in pixels after the entrance, not as
    // layout spacing.
    val itemSpacingTarget = remember { mutableStateOf(SuccessAnimatedContent.DEFAULT_ITEM_SPACING) }

    val footerHeightTarget = remember { mutableStateOf(0.dp) }
    // Content starts further down, 1600px on a 2400px screen, so it begins well below its laid-out
    // place.
    val contentTranslateYTarget = remember { mutableStateOf(screenHeight / 1.5f) }

    // Content and footer start invisible and enlarged by 10%.
    val contentAlphaTarget = remember { mutableStateOf(0f) }

    val contentScaleTarget = remember { mutableStateOf(1.1f) }

    /* Animation */
    val translateYTick by animateFloatAsState(
        targetValue = tickTranslateYTarget.value,
        animationSpec = tween(400), label = ""
    )

    // Shared by the content column and the footer, so both slide together.
    val translateY by animateFloatAsState(
        targetValue = contentTranslateYTarget.value,
        animationSpec = tween(400), label = ""
    )

    val scale by animateFloatAsState(
        targetValue = contentScaleTarget.value,
        animationSpec = tween(600), label = ""
    )

    // The fade (100ms) is much shorter than the slide (400ms) and the scale (600ms), so items turn
    // opaque early while still moving.
    val alpha by animateFloatAsState(
        targetValue = contentAlphaTarget.value,
        animationSpec = tween(100), label = ""
    )

    val image = AnimatedImageVector.animatedVectorResource(id = animatedVectorResId)
    // Flipping this to true moves the painter from the drawable's start state to its end state,
    // which plays the vector animation.
    val atEnd = remember {
        mutableStateOf(false)
    }
    /* Animation */

    /* Trigger Animation On Mount */
    LaunchedEffect(Unit) {
        // The check starts 300ms after mount and everything else moves 500ms after that, so the
        // check plays alone for a while before rising.
        delay(300)
        atEnd.value = true
        delay(500)
        // All four targets change in the same step, and each value then animates over its own
        // tween length.
        tickTranslateYTarget.value = 0f
        contentTranslateYTarget.value = itemSpacingTarget.value
        contentAlphaTarget.value = 1f
        contentScaleTarget.value = 1f
    }
    /* Trigger Animation On Mount */

    Box(modifier = modifier.fillMaxSize()) {
        /* Content */
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = footerHeightTarget.value + 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            /* Navigation */
            navigationIcon?.let {
                // The navigation icon only fades with the content alpha; it is not moved or
                // scaled.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp)
                        .graphicsLayer {
                            this.alpha = alpha
                        }
                ) {
                    it()
                }
            }
            /* Navigation */

            /* Check AnimatedVectorDrawable */
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer { this.translationY = translateYTick }
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description makes accessibility services skip the image.
                Image(
                    painter = rememberAnimatedVectorPainter(image, atEnd.value),
                    contentDescription = null,
                    modifier = Modifier.size(130.dp)
                )
            }
            /* Check AnimatedVectorDrawable */


            /* Custom Content */
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .graphicsLayer {
                        // Translation and scale apply at draw time only, so the column keeps its
                        // measured layout space while it animates.
                        this.translationY = translateY
                        this.alpha = alpha
                        this.scaleX = scale
                        this.scaleY = scale
                    },
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = content
            )
            /* Custom Content */
        }
        /* Content */

        /* Row Footer */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .graphicsLayer {
                    // Same transforms as the content column; the height reported below comes from
                    // layout, so it is the unscaled, untranslated size.
                    translationY = translateY
                    this.alpha = alpha
                    this.scaleX = scale
                    this.scaleY = scale
                }
                .onGloballyPositioned { coordinates ->
                    // Converts the measured pixel height to dp for the content's bottom padding
                    footerHeightTarget.value = (coordinates.size.height / density).dp
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = footer
        )
        /* Row Footer */
    }
}
