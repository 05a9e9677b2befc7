/*
 * Composable entry point that builds a new FinancialOpertionsView around a fresh
 * FinancialOperationFragment and renders its page.
 */
package cz.teldedex.sts.gui.finOperations

import androidx.compose.runtime.Composable
import cz.teldedex.sts.fragment.FinancialOperationFragment

@Composable
fun FinOIperationPage() = FinancialOpertionsView(FinancialOperationFragment()).FinancialOpertionsPage()
