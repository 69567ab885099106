/*
 * Renders BottomSheetContent and TransactionDetailScreen on their own and checks which text
 * appears and which callbacks fire. The shared detail fixture feeds both screen tests, and nodes
 * are found by their visible labels, so the assertions rely on the default string resources.
 */
package com.prirato.uicomponents.core.ui

import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prirato.uicomponents.core.model.data.ActionButtons
import com.prirato.uicomponents.core.model.data.TransactionDetail
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TransactionDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val detail = TransactionDetail(
        title = "Transfer successful",
        amount = "$25.00",
        referenceNumber = "REF123",
        details = listOf("To" to "Jane Doe")
    )

    @Test
    fun bottomSheetContentShowsItsTitleAndContent() {
        rule.setContent { BottomSheetContent(title = "Sheet title") { Text("Sheet body") } }
        rule.onNodeWithText("Sheet title").assertIsDisplayed()
        rule.onNodeWithText("Sheet body").assertIsDisplayed()
    }

    @Test
    fun bottomSheetContentWithoutTitleShowsContent() {
        // A null title must not drop the body.
        rule.setContent { BottomSheetContent(title = null) { Text("Sheet body") } }
        rule.onNodeWithText("Sheet body").assertIsDisplayed()
    }

    @Test
    fun transactionDetailScreenShowsTheDetailAndReportsItsButtons() {
        // Typed as Any so the enum values from the action buttons and the reference string from
        // copy share one record in tap order.
        val clicks = mutableListOf<Any>()
        rule.setContent {
            TransactionDetailScreen(
                transactionDetail = detail,
                onActionButtonsClick = { clicks += it },
                onCopyClick = { clicks += it }
            )
        }
        // "Transaction details" is not in the fixture, so its presence shows the screen adds its
        // own heading around the detail content.
        for (text in listOf("Transaction details", "Transfer successful", "$25.00", "To", "Jane Doe")) {
            rule.onNodeWithText(text).assertIsDisplayed()
        }
        rule.onNodeWithText("Add to favourites").performClick()
        rule.onNodeWithText("Share").performClick()
        rule.onNodeWithText("Copy").performClick()
        // Comparing the whole list checks that each tap is reported once, in order, and that copy
        // passes the referenceNumber rather than a button value.
        assertEquals(listOf(ActionButtons.FAVORITE, ActionButtons.SHARE, "REF123"), clicks)
    }

    @Test
    fun addedFavouriteWithoutCopyHasNoCopyButton() {
        rule.setContent {
            // onCopyClick is omitted here so the default null applies.
            TransactionDetailScreen(transactionDetail = detail, isAddedFavorite = true, onActionButtonsClick = {})
        }
        rule.onNodeWithText("Added to favourites").assertIsDisplayed()
        // Uses assertDoesNotExist rather than a not-displayed check because a missing callback
        // removes the node entirely.
        rule.onNodeWithText("Copy").assertDoesNotExist()
    }
}
