/*
 * Shows a success screen in which a Lottie tick animation plays once, starting enlarged and pushed
 * down, while the caller's content and footer wait hidden below. After a fixed delay, one effect
 * changes every animation target together, so the tick settles upward and the content and footer
 * slide up, shrink to normal size and fade in as one group. The footer's measured height is fed
 * back as bottom padding on the scrolling column so content can scroll clear of it.
 */
package com.prirato.uicomponents.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.prirato.uicomponents.R
import kotlinx.coroutines.delay

// Success screen: a Lottie tick that starts large and centred, then after a short delay
// shrinks and moves up while the content and the footer fade and slide into place.
@Composable
fun SuccessAnimatedContent(
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable RowScope.() -> Unit
) {
    val configuration = LocalConfiguration.current
    // Turns dp into pixels: a 480 dpi screen gives 3, so an 800 dp tall screen makes screenHeight
    // 2400 px, the unit graphicsLayer translations use.
    val screenDensity = configuration.densityDpi / 160f
    val screenHeight = configuration.screenHeightDp * screenDensity

    // Held in state but never written; it is the content's resting translation once the delay
    // ends.
    val itemSpacing by remember { mutableStateOf(SuccessAnimatedContent.DEFAULT_ITEM_SPACING) }

    // Stays 0 dp until the footer first reports its size, so the first frame pads only 16 dp.
    var footerHeight by remember { mutableStateOf(0.dp) }

    // animate for Icon with Scale
    var tickTranslateYTargetValue by remember {
        // With screenHeight 2400 px the tick starts 960 px below its layout spot.
        mutableStateOf(
            screenHeight / 2.5f
        )
    }
    var tickScaleTargetValue by remember { mutableStateOf(1.4f) }

    // animate for Content
    var contentTranslationYTargetValue by remember {
        // With screenHeight 2400 px the content starts 1600 px lower, further than the tick, so it
        // trails in from below.
        mutableStateOf(
            screenHeight / 1.5f
        )
    }
    var contentAlphaTargetValue by remember { mutableStateOf(0f) }
    var contentScaleTargetValue by remember { mutableStateOf(1.1f) }


    val tickScaleAnimation by animateFloatAsState(targetValue = tickScaleTargetValue)
    val tickTranslationYAnimation by animateFloatAsState(
        targetValue = tickTranslateYTargetValue,
        animationSpec = tween(400)
    )

    val contentTranslationYAnimation by animateFloatAsState(
        targetValue = contentTranslationYTargetValue,
        animationSpec = tween(400)
    )

    val contentScaleAnimation by animateFloatAsState(
        targetValue = contentScaleTargetValue,
        animationSpec = tween(600)
    )

    // The fade takes only 100 ms, so content is fully visible while it is still sliding (400 ms)
    // and shrinking (600 ms).
    val contentAlphaAnimation by animateFloatAsState(
        targetValue = contentAlphaTargetValue,
        animationSpec = tween(100)
    )

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_success_animation))
    // Plays the composition once at 1.3x speed and starts as soon as the composition loads,
    // independent of the delay below.
    val progress by animateLottieCompositionAsState(
        composition = composition, speed = 1.3f
    )

    // Keyed on Unit, so it runs once when the screen enters composition; setting all targets
    // together starts the tick and content animations at the same moment.
    LaunchedEffect(Unit) {
        delay(1250)
        tickScaleTargetValue = 1f
        tickTranslateYTargetValue = 0f
        contentTranslationYTargetValue = itemSpacing
        contentAlphaTargetValue = 1f
        contentScaleTargetValue = 1f
    }

    Box(modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = footerHeight + 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            if (navigationIcon != null) {
                Box(
                    Modifier
                        .padding(start = 16.dp, top = 8.dp)
                        .graphicsLayer {
                            alpha = contentAlphaAnimation
                        }) {
                    navigationIcon()
                }
            }

            // graphicsLayer translation moves only the drawing, so the scroll column's layout and
            // scroll range ignore the tick's travel.
            Column(
                Modifier
                    .fillMaxWidth()
                    .offset(y = (-32).dp)
                    .graphicsLayer {
                        translationY = tickTranslationYAnimation
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .size(240.dp)
                        .graphicsLayer {
                            // Scaling pivots on the centre of the 240 dp box, so the enlarged tick
                            // grows evenly in every direction.
                            scaleX = tickScaleAnimation
                            scaleY = tickScaleAnimation
                        })

            }

            // The -80 dp offset pulls the content up under the tick's lower margin.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .offset(y = -(80.dp))
                    .graphicsLayer {
                        translationY = contentTranslationYAnimation
                        alpha = contentAlphaAnimation
                        scaleX = contentScaleAnimation
                        scaleY = contentScaleAnimation
                    }, verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
        // The footer reuses the content's animation values, so both enter as one group.
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .graphicsLayer {
                    translationY = contentTranslationYAnimation
                    alpha = contentAlphaAnimation
                    scaleX = contentScaleAnimation
                    scaleY = contentScaleAnimation
                }
                .onGloballyPositioned {
                    // Size is read after the padding modifiers, so it excludes the 16 dp bottom
                    // padding; 150 px at density 3 becomes 50 dp.
                    footerHeight = (it.size.height / screenDensity).dp
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            footer()
        }
    }
}
