/*
 * Lays out a completed transaction as one centered column: title, amount, one label and value row
 * per detail, the reference number with an optional copy button, the action buttons, then any
 * footer from the caller. The title's alpha follows a remembered target that the first
 * composition's effect sets to 1, so animateFloatAsState fades it over 600 ms only when it starts
 * at 0. Every tap leaves through the callbacks, and the composable keeps no transaction state of
 * its own.
 */
package com.prirato.uicomponents.core.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prirato.uicomponents.R
import com.prirato.uicomponents.core.model.data.ActionButtons
import com.prirato.uicomponents.core.model.data.TransactionDetail

@Composable
fun TransactionSuccessContent(
    modifier: Modifier = Modifier,
    transactionDetail: TransactionDetail,
    isAddedFavorite: Boolean = false,
    isAnimateTitle: Boolean = false,
    onActionButtonsClick: (ActionButtons) -> Unit,
    onCopyClick: ((String) -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The title fades in on first show when animated, else it shows at once
    var titleAlphaTargetValue by remember { mutableStateOf(if (isAnimateTitle) 0f else 1f) }
    // Follows the target with a 600 ms tween; when isAnimateTitle is false, start and target are
    // both 1, so nothing visibly animates.
    val titleAlphaAnimation by animateFloatAsState(
        targetValue = titleAlphaTargetValue,
        animationSpec = tween(600)
    )
    // Keyed on Unit, so it runs once when entering composition and not on recomposition; a later
    // change to isAnimateTitle does nothing because the remembered target is already set.
    LaunchedEffect(Unit) {
        titleAlphaTargetValue = 1f
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alpha is applied in a graphics layer, so the title keeps its layout space while
        // transparent and the amount below never shifts.
        Text(
            text = transactionDetail.title,
            modifier = Modifier.graphicsLayer { alpha = titleAlphaAnimation },
            style = MaterialTheme.typography.h6
        )
        Text(text = transactionDetail.amount, style = MaterialTheme.typography.h4)

        // Destructures each Pair into label and value; an empty list draws no rows.
        transactionDetail.details.forEach { (label, value) ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = label, style = MaterialTheme.typography.body2)
                Text(text = value, style = MaterialTheme.typography.body1)
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = transactionDetail.referenceNumber, style = MaterialTheme.typography.body2)
            // Without onCopyClick the copy button is left out entirely, not disabled.
            if (onCopyClick != null) {
                TextButton(onClick = { onCopyClick(transactionDetail.referenceNumber) }) {
                    Text(stringResource(R.string.copy))
                }
            }
        }

        Row {
            // Iterates every enum entry, so a new ActionButtons value adds a button here and also
            // needs a branch in the exhaustive when below.
            ActionButtons.entries.forEach { button ->
                TextButton(onClick = { onActionButtonsClick(button) }) {
                    Text(
                        stringResource(
                            when (button) {
                                ActionButtons.SHARE -> R.string.share
                                // Only this label depends on isAddedFavorite; a click still
                                // reports FAVORITE either way, leaving any toggling to the caller.
                                ActionButtons.FAVORITE ->
                                    if (isAddedFavorite) R.string.added_to_favourites else R.string.add_to_favourites
                            }
                        )
                    )
                }
            }
        }

        // Invoked with the column as receiver, so the footer's children get the same 8 dp spacing
        // and horizontal centering.
        footer?.invoke(this)
    }
}
