package com.prirato.uicomponents.core.model.data

/**
 * Every field is shown as given, so amount must already be formatted text.
 */
data class TransactionDetail(
    val title: String,
    val amount: String,
    val referenceNumber: String,
    // label and value of each row
    val details: List<Pair<String, String>>,
)
