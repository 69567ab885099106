/*
 * Builds bottom-sheet layouts: TransactionDetailScreen passes its transaction data and callbacks
 * unchanged to TransactionSuccessContent inside a sheet titled with a localized string. The
 * String-title BottomSheetContent turns that title into styled Text and hands it to the slot-based
 * overload, which draws a drag handle above a scrollable column holding the title, the caller's
 * content and fixed spacing.
 */
package com.prirato.uicomponents.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prirato.uicomponents.R
import com.prirato.uicomponents.core.designsystem.component.BottomSheetDragHandle
import com.prirato.uicomponents.core.designsystem.extension.getTextDp
import com.prirato.uicomponents.core.model.data.ActionButtons
import com.prirato.uicomponents.core.model.data.TransactionDetail

@Composable
fun TransactionDetailScreen(
    transactionDetail: TransactionDetail,
    isAddedFavorite: Boolean = false,
    isAnimateTitle: Boolean = false,
    onActionButtonsClick: (ActionButtons) -> Unit,
    onCopyClick: ((String) -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The String overload is picked here because the title argument is a plain String.
    BottomSheetContent(
        title = stringResource(R.string.transaction_details),
    ) {
        TransactionSuccessContent(
            modifier = Modifier.padding(horizontal = 16.dp),
            transactionDetail = transactionDetail,
            isAddedFavorite = isAddedFavorite,
            isAnimateTitle = isAnimateTitle,
            onActionButtonsClick = onActionButtonsClick,
            onCopyClick = onCopyClick,
            footer = footer
        )
    }
}


@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Passing a composable lambda as title selects the slot overload below, so this call does not
    // recurse into itself.
    BottomSheetContent(
        modifier = modifier,
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.getTextDp())
            )
        },
        content = content
    )
}

@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The top gap, handle and following gap sit outside the scrolling column, so the handle
        // stays in place while the content scrolls.
        Spacer(modifier = Modifier.height(20.dp))
        BottomSheetDragHandle()
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null title nothing is drawn here, yet the 20dp gap below is still added.
            title?.invoke()

            Spacer(modifier = Modifier.height(20.dp))
            content()
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}
