/*
 * Holds the fixed Polish strings for the dialog that explains play limits: a title, two
 * header-and-text blocks for the time limit and the stake limit, and a close-button label. Every
 * value is a constant, so each instance carries the same text.
 */
package com.selrevan.acquisition.client.ui.rgLimits.helpers

class InfoDialogTexts {
    val header = "Czym są limity na grę?"

    /**
     * The hour ranges in the time-limit text are prose only and nothing here checks them. The real
     * bounds travel as minValue and maxValue in the limit items.
     */
    val blocks =
        listOf(
            TextBlock(
                header = "Limit czasu gry",
                text =
                    "Jest to określony czas pozostania zalogowanym na koncie Online, który liczony jest od momentu zalogowania się do momentu wylogowania. Pod uwagę brany jest czas zalogowania zarówno na komputerowej wersji strony ExampleBet.example, stronie mobilnej m.examplebet.example oraz aplikacji na iOS i Android. Należy ustawić dzienny limit czasowy (od 1h do 18h) oraz miesięczny limit czasowy (maksymalnie 558h). Po przekroczeniu tego czasu zawieranie zakładów nie będzie możliwe.",
            ),
            TextBlock(
                header = "Limit kwotowy na grę",
                text =
                    "Jest to określenie wartości środków pieniężnych przeznaczonych na zawieranie zakładów. Brane są pod uwagę stawki zakładów zawartych zarówno na koncie depozytowym jak i bonusowym. Należy określić dzienny oraz miesięczny limit kwoty na grę.",
            ),
        )

    val buttonText = "OK, zamknij"
}
