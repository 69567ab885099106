/*
 * Checks with a paused test clock that SuccessAnimatedContent keeps its footer hidden until after
 * the tick's delay, both with the default tick and with an animated vector drawable. Each test
 * turns off autoAdvance before setting content, so time moves only through the shared helper.
 */
package com.prirato.uicomponents.core.ui

import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prirato.uicomponents.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SuccessAnimatedContentTest {
    @get:Rule
    val rule = createComposeRule()

    // The footer starts a screen's height below, off screen, and slides in after the delay
    private fun assertComesInBetween(before: Long, after: Long) {
        rule.mainClock.advanceTimeBy(before)
        rule.onNodeWithText("Done").assertIsNotDisplayed()
        // Steps past the expected delay plus 1000 ms so the slide-in can finish; for 1000 and 1250
        // this adds 1250 ms, 2250 ms in total.
        rule.mainClock.advanceTimeBy(after - before + 1000)
        rule.onNodeWithText("Receipt").assertIsDisplayed()
        rule.onNodeWithText("Done").assertIsDisplayed()
    }

    @Test
    fun lottieTickBringsContentAndFooterInAfter1250ms() {
        // Must come before setContent, or the clock would run freely and the early hidden check
        // could see the footer already in place.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            SuccessAnimatedContent(content = { Text("Receipt") }, footer = { Text("Done") })
        }
        assertComesInBetween(1000, 1250)
    }

    @Test
    fun animatedVectorTickBringsContentAndFooterInAfter800ms() {
        rule.mainClock.autoAdvance = false
        rule.setContent {
            SuccessAnimatedContent(
                animatedVectorResId = R.drawable.avd_check,
                content = { Text("Receipt") },
                footer = { Text("Done") }
            )
        }
        assertComesInBetween(600, 800)
    }
}
