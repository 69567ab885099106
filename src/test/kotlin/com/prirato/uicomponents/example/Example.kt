/*
 * Drives a single composition through three screens by changing a snapshot-state index, with
 * Robolectric's native graphics so captureToImage yields real pixels. The loop sets the index,
 * lets recomposition settle, advances the clock past the entry animations, and only then writes
 * the root bitmap to a file.
 */
package com.prirato.uicomponents.example

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prirato.uicomponents.R
import com.prirato.uicomponents.core.model.data.TransactionDetail
import com.prirato.uicomponents.core.ui.SuccessAnimatedContent
import com.prirato.uicomponents.core.ui.TransactionDetailScreen
import com.prirato.uicomponents.core.ui.TransactionSuccessContent
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

// Shows each screen of the library in a ComponentActivity, one after the other, and saves a PNG
// of each under target/ once its animation has run: mvn -q test -Dtest=Example
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showEachScreen() {
        // Three detail rows show how TransactionSuccessContent stacks several label and value
        // rows.
        val detail = TransactionDetail(
            title = "Transfer successful",
            amount = "$25.00",
            referenceNumber = "REF-2026-0001",
            details = listOf("To" to "Jane Doe", "From" to "Savings account", "Date" to "11 Dec 2026")
        )
        // Read inside setContent, so assigning it from the test recomposes into the next screen
        // without a second setContent call, which the rule allows only once.
        var screen by mutableIntStateOf(0)
        rule.setContent {
            MaterialTheme {
                Surface {
                    when (screen) {
                        // Only this screen passes isAnimateTitle, so its capture also covers the
                        // finished title fade.
                        0 -> SuccessAnimatedContent(
                            content = {
                                TransactionSuccessContent(transactionDetail = detail, isAnimateTitle = true, onActionButtonsClick = {})
                            },
                            footer = { Button(onClick = {}, Modifier.fillMaxWidth()) { Text("Done") } }
                        )
                        // Same content without the title fade, but with the animated vector tick
                        // instead of the default one.
                        1 -> SuccessAnimatedContent(
                            animatedVectorResId = R.drawable.avd_check,
                            content = {
                                TransactionSuccessContent(transactionDetail = detail, onActionButtonsClick = {})
                            },
                            footer = { Button(onClick = {}, Modifier.fillMaxWidth()) { Text("Done") } }
                        )
                        else -> TransactionDetailScreen(
                            transactionDetail = detail,
                            onActionButtonsClick = {},
                            onCopyClick = {}
                        )
                    }
                }
            }
        }
        // Each name's index doubles as the screen value, so this list must stay in the same order
        // as the when branches.
        listOf("success-lottie", "success-animated-vector", "transaction-detail").forEachIndexed { index, name ->
            screen = index
            // Lets the state change recompose first, so the 3000 ms below counts from the new
            // screen's start.
            rule.waitForIdle()
            // 3000 ms is past the 2250 ms that the animation tests wait before finding the footer
            // shown.
            rule.mainClock.advanceTimeBy(3000)
            // A relative path, so the PNG lands in target/ under the working directory; that
            // directory must already exist, or outputStream throws.
            val file = File("target/$name.png")
            file.outputStream().use {
                // The quality of 100 has no effect for PNG, which is lossless.
                rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println(file.absolutePath)
        }
    }
}
