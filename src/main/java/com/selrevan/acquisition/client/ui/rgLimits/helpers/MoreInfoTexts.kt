/*
 * Holds the fixed Polish strings for the responsible-gaming info screen as TextBlock values. The
 * screen has an opening paragraph block, a label for returning to the limit editor, a list that
 * mixes a self-check questionnaire with a source link and help-organisation links, and a closing
 * header-only block. There is no logic here, only text. Which fields of a TextBlock are filled
 * decides how it should appear: a heading, a paragraph, or a label followed by a link.
 */
package com.selrevan.acquisition.client.ui.rgLimits.helpers

class MoreInfoTexts {
    /**
     * trimMargin removes everything up to and including each leading "|". The empty lines carry no
     * prefix and are kept as they are, so the paragraphs stay separated by blank lines. The first
     * and last blank lines, including the indented closing line, are dropped.
     */
    val controlBlock =
        TextBlock(
            header = "Nie trać kontroli nad grą",
            text = """
                |Zakłady sportowe to gra, w której przede wszystkim liczy się wiedza. Przy odrobinie ryzyka i dokładnej analizie spotkań sportowych, formy poszczególnych zawodników, okoliczności, w których rozegrany zostanie konkretny mecz, a także wielu innych czynników, można wygrać naprawdę duże pieniądze.

                |Ryzyko, które zapewnia emocje nieodłącznie związane z zakładami bukmacherskimi, powoduje jednak, że pieniądze można jednak też stracić. Dobrze wie o tym każdy, kto obstawia.

                |Dopóki kontroluje się swoje wydatki na zakłady i traktuje się je jako rozrywkę, a nie potencjalne źródło zarobków, wszystko jest w porządku. Problem może zacząć się pojawiać, gdy po kilku przegranych zakładach jedynym celem gracza staje się odegranie straconych pieniędzy.
            """.trimMargin(),
        )

    /**
     * Plain label string, not a TextBlock, so it can be used directly as button text.
     */
    val goBackToLimitsText = "ZMIEŃ LIMITY NA GRĘ"

    /**
     * Order matters because the blocks are meant to be shown top to bottom. The questionnaire
     * block comes first, then a text-plus-url block that credits it, then a header-only block
     * whose explicit "\n" forces a line break, then label-plus-url blocks, one per organisation.
     * The text of each label ends with a dash so that the link can follow it on the same line.
     */
    val blocks =
        listOf(
            TextBlock(
                header = "ExampleBet promuje odpowiedzialną grę",
                text = """
                |Chcemy by zakłady sprawiały radość, a nie stawały się źródłem problemów. Jeśli obawiasz się, że możesz mieć kłopot odpowiedz na poniższe pytania. Jeśli na więcej niż na siedem z nich odpowiedz brzmi twierdząco, skontaktuj się z profesjonalistami, którzy zajmują problemami uzależnień.

                |• Czy kiedykolwiek traciłeś czas przeznaczony na pracę  lub szkołę z powodu hazardu?

                |• Czy uprawianie hazardu powodowało kiedykolwiek, że twoje życie rodzinne stawało się nieszczęśliwe?

                |• Czy hazard wpływał na twoją reputację?

                |• Czy kiedykolwiek odczuwałeś wyrzuty sumienia po grze?

                |• Czy kiedykolwiek uprawiałeś hazard, aby zdobyć pieniądze na spłatę długów albo by rozwiązać finansowe trudności?

                |• Czy uprawianie hazardu powodowało zmniejszenie się twojej ambicji lub skuteczności?

                |• Czy po przegranej czułeś, że musisz wrócić, tak szybko jak to możliwe, by odrobić swoje straty?

                |• Czy po wygranej miałeś silny przymus, aby wrócić i wygrać więcej?

                |• Czy często uprawiałeś hazard dopóki twoja ostatnia złotówka została przegrana?

                |• Czy kiedykolwiek brałeś pożyczki, aby sfinansować swój hazard?

                |• Czy kiedykolwiek sprzedałeś coś, aby sfinansować hazard?

                |• Czy byłeś niechętny, aby użyć 'hazardowych pieniędzy' na normalne wydatki?

                |• Czy hazard powodował, że przestawałeś dbać o dobrobyt własny lub swojej rodziny?

                |• Czy kiedykolwiek uprawiałeś hazard dłużej niż zaplanowałeś?

                |• Czy kiedykolwiek grałeś, aby uciec od zmartwień i kłopotów?

                |• Czy kiedykolwiek popełniłeś lub rozważałeś popełnienie nielegalnego czynu, aby sfinansować hazard?

                |• Czy uprawianie hazardu powodowało, że masz kłopoty ze snem?

                |• Czy kłótnie, rozczarowania lub frustracje wywołują w twoim wnętrzu impuls do hazardu?

                |• Czy kiedykolwiek miałeś pragnienie, aby świętować jakieś szczęśliwe wydarzenia poprzez uprawianie hazardu przez kilka godzin?

                |• Czy kiedykolwiek brałeś pod uwagę autodestrukcję lub samobójstwo w wyniku twojego hazardu?
            """.trimMargin(),
            ),
            TextBlock(text = "Źródło: ", url = "http://www.anonimowihazardzisci.org/20pytan.php"),
            TextBlock(header = "Gdzie szukać informacji o uzależnieniu od \nhazardu?"),
            TextBlock(text = "AKMED - ", url = "https://www.akmedcentrum.eu"),
            TextBlock(
                text = "Bydgoski Ośrodek Rehabilitacji Terapii Uzależnień i Profilaktyki – ",
                url = "http://www.borpa.bydgoszcz.pl",
            ),
            TextBlock(text = "Centrum Leczenia Uzależnień – ", url = "https://www.uwolnienie.pl"),
            TextBlock(text = "Klinika Medox – ", url = "https://medox.org.pl"),
            TextBlock(text = "Klub AH – ", url = "https://www.familia.org.pl"),
            TextBlock(text = "Krakowskie Centrum Terapii Uzależnień – ", url = "https://kstu.pl/"),
            TextBlock(text = "NZOZ ETAP – ", url = "https://stowarzyszeniedroga.pl/"),
        )

    /**
     * Has only a header, so the text and url fields stay null.
     */
    val questions =
        TextBlock(
            header = "Masz pytanie?",
        )
}
