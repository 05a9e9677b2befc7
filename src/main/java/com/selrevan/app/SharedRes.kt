/*
 * Wraps Android resource ids from com.selrevan.shared.localization.R into moko-resources objects,
 * so shared code can name a string or plural as a typed constant rather than as a raw Int.
 * SharedRes groups the wrappers by kind in nested objects, each implementing ResourceContainer for
 * its wrapper type. Only plurals and strings declare members. The font, file, image, asset and
 * colour containers are empty. Every member is a read-only val that wraps a single id and refers
 * to no other member, so the order of declaration plays no part in lookups. A constant carries
 * only the id, and turning it into text happens where it is resolved against the platform
 * resources.
 */
package com.selrevan.app

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Namespace only: SharedRes holds no state of its own and is reached through its nested objects. A
 * reference reads as SharedRes.strings.x or SharedRes.plurals.y, and the nested object named in
 * the path fixes which wrapper type comes back.
 */
object SharedRes {
    /**
     * fonts, files, images, assets and colors implement ResourceContainer for their wrapper type
     * but declare no members. Any reference such as SharedRes.images.x fails to compile until a
     * member is added here with a matching resource behind it.
     */
    object fonts : ResourceContainer<FontResource>
    object files : ResourceContainer<FileResource>
    object images : ResourceContainer<ImageResource>
    object assets : ResourceContainer<AssetResource>
    object colors : ResourceContainer<ColorResource>
    /**
     * Each member here wraps an id from R.plurals, not from R.string. A key must therefore exist
     * as a plurals resource for its line to compile, and a string key of the same name would not
     * satisfy it.
     */
    object plurals : ResourceContainer<PluralsResource>{
        /**
         * Resolving a PluralsResource takes a count, and Android's plural rules for the current
         * locale choose which form of the entry is used. The case4 suffix is only part of the key
         * name, and nothing here ties the count passed in to it.
         */
        public val coupons_case4: PluralsResource = PluralsResource(com.selrevan.shared.localization.R.plurals.coupons_case4)
        /**
         * Declared the same way as coupons_case4 but bound to its own R.plurals entry. The shared
         * _caseN naming links the two in name only, and each has its own set of forms.
         */
        public val seconds_case1: PluralsResource = PluralsResource(com.selrevan.shared.localization.R.plurals.seconds_case1)
        /**
         * Distinct from strings.betslip_combi_combinations_count further down, which is a plain
         * StringResource. The two have separate ids, and only this one takes a quantity when it is
         * resolved.
         */
        public val b_combi_combinations: PluralsResource = PluralsResource(com.selrevan.shared.localization.R.plurals.b_combi_combinations)
        /**
         * bet and bet_group are typed as PluralsResource. Passing either where a StringResource is
         * expected does not compile, so the declared type keeps count-based lookups apart from
         * plain ones.
         */
        public val bet: PluralsResource = PluralsResource(com.selrevan.shared.localization.R.plurals.bet)
        public val bet_group: PluralsResource = PluralsResource(com.selrevan.shared.localization.R.plurals.bet_group)
    }
    /**
     * Every entry wraps an R.string id from com.selrevan.shared.localization, and the property name
     * matches the key exactly, case included (helloWorld,
     * biometric_modal_enable_faceId_description). Removing or renaming a key on the resource side
     * makes its reference here fail to compile. Renaming a property here breaks every caller, so
     * both sides have to change together.
     */
    object strings : ResourceContainer<StringResource>{
        /**
         * The first read of any member of strings makes Kotlin initialise the whole object,
         * building every StringResource below in one pass. Each wrapper holds only an id, so this
         * step allocates small objects and loads no text.
         */
        public val about_app_download_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.about_app_download_button)

        /**
         * The four about_app keys are independent constants. Nothing in this object links a button
         * label to the error text beside it, so whoever reads them chooses the one that fits its
         * state.
         */
        public val about_app_download_error: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.about_app_download_error)

        public val about_app_install_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.about_app_install_button)

        public val about_app_postpone_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.about_app_postpone_button)

        /**
         * home_go_to is one of several go-to keys: home_search_header_go_to and the bare go_to
         * near the end are others. Each has its own id, so changing the text behind one leaves the
         * rest as they are.
         */
        public val home_on_time: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_on_time)

        public val home_live: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_live)

        public val home_prematch: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_prematch)

        public val home_go_to: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_go_to)

        /**
         * onboarding_title and onboarding_description are followed by four title/description
         * pairs, for recommendations, inspiration, offer and chat. The object offers no list or
         * index over these pairs, so showing them in sequence means naming each val.
         */
        public val onboarding_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_title)

        public val onboarding_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_description)

        /**
         * The recommendations pair matches the other onboarding pairs only by the _title and
         * _description suffixes. The compiler checks nothing about pairing, so adding one half
         * without the other still builds.
         */
        public val onboarding_recommendations_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_recommendations_title)

        public val onboarding_recommendations_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_recommendations_description)

        /**
         * The inspiration pair follows the same suffix pattern. Like every entry in this object,
         * it stands alone as a val, so removing it touches no neighbouring declaration.
         */
        public val onboarding_inspiration_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_inspiration_title)

        public val onboarding_inspiration_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_inspiration_description)

        /**
         * The offer pair is declared between inspiration and chat. That position is only source
         * order and sets no display order.
         */
        public val onboarding_offer_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_offer_title)

        public val onboarding_offer_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_offer_description)

        /**
         * The chat pair closes the per-topic set. bottom_nav_chat, prematch_detail_tab_chat,
         * live_detail_tab_chat and virtual_sports_chat are separate keys and are not tied to
         * these.
         */
        public val onboarding_chat_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_chat_title)

        public val onboarding_chat_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_chat_description)

        /**
         * onboarding_confirm is the only confirm key in the onboarding group. No per-topic button
         * key exists among the onboarding entries here.
         */
        public val onboarding_confirm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.onboarding_confirm)

        /**
         * The home_search keys open here, but home_search_input_placeholder for the same prefix is
         * declared far below. Entries are not sorted by prefix, so search by name rather than by
         * position.
         */
        public val home_search_bar_search_bar_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_bar_search_bar_title)

        public val home_search_last_searched_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_last_searched_title)

        /**
         * no_previous and no_results each come as a _title/_description pair. The two pairs are
         * separate constants, and the object does not choose between them.
         */
        public val home_search_no_previous_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_no_previous_title)

        public val home_search_no_previous_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_no_previous_description)

        public val home_search_no_results_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_no_results_title)

        public val home_search_no_results_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_no_results_description)

        /**
         * Three header keys: upcoming, live and go_to. home_live and bottom_nav_live are other
         * keys with live in their names, each bound to its own id.
         */
        public val home_search_header_upcoming: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_header_upcoming)

        public val home_search_header_live: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_header_live)

        public val home_search_header_go_to: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_header_go_to)

        /**
         * The betgames block mixes keys named after war, poker, poker_polish, poker_six and
         * baccarat with status, welcome, maintenance and stream keys. The grouping rests on the
         * prefix alone.
         */
        public val betgames_croupier: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_croupier)

        public val betgames_how_to_play: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_how_to_play)

        public val betgames_how_to_play_question: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_how_to_play_question)

        public val betgames_player: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_player)

        public val betgames_split: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_split)

        /**
         * The betgames_status_ keys run from here to betgames_status_win_emoji_ios. They are a
         * flat list with no enum or mapping attached in this object.
         */
        public val betgames_status_add_bet_to_betslip: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_add_bet_to_betslip)

        public val betgames_status_check_results: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_check_results)

        public val betgames_status_last_secons_to_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_last_secons_to_bet)

        public val betgames_status_wait_for_cards: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_wait_for_cards)

        public val betgames_status_win_amount: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_win_amount)

        /**
         * Named around a number of coupons yet typed as StringResource, so it is resolved without
         * a quantity. The count-driven plural coupons_case4 is a separate key in plurals.
         */
        public val betgames_status_win_n_coupons: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_win_n_coupons)

        /**
         * The _android and _ios entries differ only by suffix. Both are compiled into this object
         * on every build, nothing here filters by platform, and each names its own resource id.
         */
        public val betgames_status_win_emoji_android: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_win_emoji_android)

        public val betgames_status_win_emoji_ios: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_status_win_emoji_ios)

        /**
         * betgames_war, betgames_poker_polish, betgames_poker, betgames_poker_six and
         * betgames_baccarat are five unrelated constants. Any mapping from a game value to one of
         * them would have to exist outside this object.
         */
        public val betgames_war: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_war)

        public val betgames_poker_polish: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_poker_polish)

        public val betgames_poker: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_poker)

        public val betgames_poker_six: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_poker_six)

        public val betgames_baccarat: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_baccarat)

        /**
         * These two descriptions parallel virtual_sports_maintenance_state_desc and
         * virtual_sports_empty_state_desc. In this object, only the descriptions are per feature.
         * maintenance_state_title, maintenance_state_btn and empty_state_title are shared keys
         * further down.
         */
        public val betgames_maintenance_state_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_maintenance_state_desc)

        public val betgames_empty_state_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_empty_state_desc)

        /**
         * The welcome keys are a modal title, a description and four numbered cells.
         * betgames_close follows them but is not bound to the modal by anything other than its
         * place in the source.
         */
        public val betgames_welcome_modal_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_modal_title)

        public val betgames_welcome_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_description)

        /**
         * Cells are numbered 001 to 004 with zero padding, and all four titles are declared before
         * all four descriptions. A loop over cell numbers cannot build these property names, and a
         * fifth cell would need two new keys and two new vals.
         */
        public val betgames_welcome_cell_001_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_001_title)

        public val betgames_welcome_cell_002_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_002_title)

        public val betgames_welcome_cell_003_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_003_title)

        public val betgames_welcome_cell_004_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_004_title)

        /**
         * The descriptions match the titles above by number only. A mismatch, such as
         * cell_003_title shown with cell_004_description, would still compile.
         */
        public val betgames_welcome_cell_001_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_001_description)

        public val betgames_welcome_cell_002_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_002_description)

        public val betgames_welcome_cell_003_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_003_description)

        public val betgames_welcome_cell_004_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_welcome_cell_004_description)

        /**
         * betgames_close is one of several close keys, along with dialog_close, global_close and
         * biometric_modal_close_button. They are distinct ids, so a wording change to one does not
         * reach the others.
         */
        public val betgames_close: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_close)

        /**
         * Three poker_polish keys for availability, start_at and start_soon. They are independent
         * of betgames_poker_polish above, which has its own id.
         */
        public val betgames_poker_polish_availability: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_poker_polish_availability)

        public val betgames_poker_polish_start_at: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_poker_polish_start_at)

        public val betgames_poker_polish_start_soon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_poker_polish_start_soon)

        /**
         * A title/description/button triple that has a twin under
         * virtual_sports_stream_not_available_. The twins do not share ids, so both sets need
         * edits when the wording should stay the same.
         */
        public val betgames_stream_not_available_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_stream_not_available_title)

        public val betgames_stream_not_available_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_stream_not_available_description)

        public val betgames_stream_not_available_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_stream_not_available_button)

        /**
         * betgames_odds_win ends the betgames block. The betslip keys start on the next line.
         */
        public val betgames_odds_win: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betgames_odds_win)

        /**
         * Five betslip_action_ keys: clear_coupon, create_ecoupon, open_safebet, open_settings and
         * share_coupon. Each is a separate constant with no grouping type around it.
         */
        public val betslip_action_clear_coupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_action_clear_coupon)

        public val betslip_action_create_ecoupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_action_create_ecoupon)

        public val betslip_action_open_safebet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_action_open_safebet)

        public val betslip_action_open_settings: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_action_open_settings)

        public val betslip_action_share_coupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_action_share_coupon)

        public val betslip_badge_new: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_badge_new)

        /**
         * Three bet-button keys: login_in, place_bet and place_bet_multiwin. The object holds no
         * rule for which applies, so the reader picks one.
         */
        public val betslip_bet_button_login_in: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_bet_button_login_in)

        public val betslip_bet_button_place_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_bet_button_place_bet)

        public val betslip_bet_button_place_bet_multiwin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_bet_button_place_bet_multiwin)

        public val betslip_link_winning_info: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_link_winning_info)

        /**
         * betslip_combi_combinations_count is a StringResource and resolves without a quantity.
         * The plurals container has b_combi_combinations as a separate count-driven key.
         */
        public val betslip_combi_combinations_count: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_combinations_count)

        public val betslip_combi_group_tag: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_group_tag)

        public val betslip_combi_mistakes: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_mistakes)

        public val betslip_combi_mistakes_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_mistakes_title)

        /**
         * win_from and win_to are two separate keys. Text that needs both ends of a range reads
         * two constants, and neither key refers to the other.
         */
        public val betslip_combi_mistakes_win_from: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_mistakes_win_from)

        public val betslip_combi_mistakes_win_to: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_mistakes_win_to)

        /**
         * The stakes keys split into combinations, groups and a title. Similar words recur in the
         * keyboard and my_bets_combi keys, which have different ids.
         */
        public val betslip_combi_stakes_combinations: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_stakes_combinations)

        public val betslip_combi_stakes_groups: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_stakes_groups)

        public val betslip_combi_stakes_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_combi_stakes_title)

        /**
         * Four coupon-key labels: ako, maxicombi, multiwin and solo. Any mapping from a coupon
         * kind to one of them lives outside this object.
         */
        public val betslip_coupon_key_ako: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_coupon_key_ako)

        public val betslip_coupon_key_maxicombi: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_coupon_key_maxicombi)

        public val betslip_coupon_key_multiwin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_coupon_key_multiwin)

        public val betslip_coupon_key_solo: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_coupon_key_solo)

        /**
         * The only key here with currency in its name. unit_money and from_z further down are
         * separate keys and are not derived from it.
         */
        public val betslip_currency_zloty: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_currency_zloty)

        /**
         * The desc_ keys include a plain stake and a stake_multiwin variant. The multiwin suffix
         * recurs across many keys, each with its own id.
         */
        public val betslip_desc_copy_count: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_desc_copy_count)

        public val betslip_desc_stake: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_desc_stake)

        public val betslip_desc_stake_multiwin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_desc_stake_multiwin)

        public val betslip_desc_total_odd: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_desc_total_odd)

        /**
         * The betslip_item_ keys include dismiss, draw, nobody and four state_ keys: finished,
         * suspended, unavailable and invalid_combination. The state keys are a flat set with no
         * mapping attached here.
         */
        public val betslip_item_dismiss: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_dismiss)

        public val betslip_item_draw: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_draw)

        public val betslip_item_nobody: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_nobody)

        public val betslip_item_state_finished: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_state_finished)

        public val betslip_item_state_suspended: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_state_suspended)

        public val betslip_item_state_unavailable: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_state_unavailable)

        public val betslip_item_state_invalid_combination: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_item_state_invalid_combination)

        /**
         * The keyboard keys form a 2-by-2 set by name: combinations and groups, each with all and
         * single. Nothing checks that a new kind gets both variants.
         */
        public val betslip_keyboard_combinations_all: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_keyboard_combinations_all)

        public val betslip_keyboard_combinations_single: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_keyboard_combinations_single)

        /**
         * betslip_keyboard_confirm is separate from global_confirm and onboarding_confirm. Each
         * resolves through its own id.
         */
        public val betslip_keyboard_confirm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_keyboard_confirm)

        public val betslip_keyboard_groups_all: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_keyboard_groups_all)

        public val betslip_keyboard_groups_single: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_keyboard_groups_single)

        /**
         * betslip_multiwin_total_pay is a different key from dialog_multiwin_info_total_pay
         * further down, even though the names overlap.
         */
        public val betslip_multiwin_total_pay: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_multiwin_total_pay)

        public val betslip_multiwin_possible_win: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_multiwin_possible_win)

        /**
         * The betslip_notification_ block is the largest group here. Several entries pair a
         * message with a button or title by name: create_account, pin_ticket_info, add_balance,
         * use_multiwin and safebet_usage_suggestion.
         */
        public val betslip_notification_create_account_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_create_account_button)

        public val betslip_notification_create_account_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_create_account_message)

        /**
         * pin_ticket has error, success and an info message/button/title set. Only the info case
         * has a button or title key in this group.
         */
        public val betslip_notification_pin_ticket_error_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_pin_ticket_error_message)

        public val betslip_notification_pin_ticket_info_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_pin_ticket_info_button)

        public val betslip_notification_pin_ticket_info_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_pin_ticket_info_message)

        public val betslip_notification_pin_ticket_info_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_pin_ticket_info_title)

        public val betslip_notification_pin_ticket_success_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_pin_ticket_success_message)

        /**
         * Minimal odd, minimal stake, maximal stake and maximal win are four keys. The multiwin
         * variant of maximal win is declared further down as
         * betslip_notification_maximal_win_for_multiwin_bet.
         */
        public val betslip_notification_minimal_odd_for_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_minimal_odd_for_bet)

        public val betslip_notification_minimal_stake_for_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_minimal_stake_for_bet)

        public val betslip_notification_maximal_stake_for_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_maximal_stake_for_bet)

        public val betslip_notification_maximal_win_for_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_maximal_win_for_bet)

        /**
         * balance_too_low and add_balance are separate messages, and only add_balance has a
         * _button companion key.
         */
        public val betslip_notification_balance_too_low: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_balance_too_low)

        public val betslip_notification_add_balance: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_add_balance)

        public val betslip_notification_add_balance_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_add_balance_button)

        public val betslip_notification_extra_tax_applied: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_extra_tax_applied)

        /**
         * item_count_exceeded, the two validation keys (in_progress and declined) and the three
         * items_ keys (not_active, collision and none_selected) are independent constants. None of
         * them carries a number or a limit value.
         */
        public val betslip_notification_item_count_exceeded: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_item_count_exceeded)

        public val betslip_notification_validation_in_progress: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_validation_in_progress)

        public val betslip_notification_validation_declined: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_validation_declined)

        public val betslip_notification_items_not_active: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_items_not_active)

        public val betslip_notification_items_collision: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_items_collision)

        public val betslip_notification_items_none_selected: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_items_none_selected)

        /**
         * The four rg_ keys cross day/month with stake/time, the same grid as
         * rglimits_limit_title_stakes_day/_month and _hour_day/_month further down. The two sets
         * share no ids, so a new period needs keys in both.
         */
        public val betslip_notification_rg_day_stake_limit_exceeded: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_rg_day_stake_limit_exceeded)

        public val betslip_notification_rg_month_stake_limit_exceeded: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_rg_month_stake_limit_exceeded)

        public val betslip_notification_rg_day_time_limit_exceeded: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_rg_day_time_limit_exceeded)

        public val betslip_notification_rg_month_time_limit_exceeded: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_rg_month_time_limit_exceeded)

        /**
         * temporary_account_stake_limit_exceeded and general_exception_occurred end the
         * limit-related notifications. They are plain constants with no link to the rg_ grid.
         */
        public val betslip_notification_temporary_account_stake_limit_exceeded: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_temporary_account_stake_limit_exceeded)

        public val betslip_notification_general_exception_occurred: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_general_exception_occurred)

        /**
         * The multiwin-specific maximal win key sits apart from the plain maximal_win_for_bet
         * declared earlier. The two have separate ids.
         */
        public val betslip_notification_maximal_win_for_multiwin_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_maximal_win_for_multiwin_bet)

        public val betslip_notification_multiwin_live_info: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_multiwin_live_info)

        public val betslip_notification_use_multiwin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_use_multiwin)

        public val betslip_notification_use_multiwin_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_use_multiwin_button)

        /**
         * The two fastbet notification keys are separate from betslip_switch_fastbet and
         * betslip_switch_fastbet_note further down. Same prefix, different ids.
         */
        public val betslip_notification_fastbet_enabled_info: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_fastbet_enabled_info)

        public val betslip_notification_fastbet_progress_info: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_fastbet_progress_info)

        /**
         * The betgames bonus-account key and the betbuilder not-enough-items key sit side by side
         * only in source order.
         */
        public val betslip_notification_betgames_cannot_use_bonus_account: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_betgames_cannot_use_bonus_account)

        public val betslip_notification_betbuilder_not_enough_items: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_betbuilder_not_enough_items)

        /**
         * Five safebet notification keys, one of them a _button companion to usage_suggestion. The
         * dialog_safebet_ keys further down are a separate set.
         */
        public val betslip_notification_safebet_usage_suggestion: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_safebet_usage_suggestion)

        public val betslip_notification_safebet_usage_suggestion_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_safebet_usage_suggestion_button)

        public val betslip_notification_safebet_requirements_not_met: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_safebet_requirements_not_met)

        public val betslip_notification_safebet_active: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_safebet_active)

        public val betslip_notification_safebet_disabled: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_safebet_disabled)

        /**
         * The two ticket_multiwin keys, for stake_too_low and split_win_too_low, end the
         * notification block.
         */
        public val betslip_notification_ticket_multiwin_stake_too_low: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_ticket_multiwin_stake_too_low)

        public val betslip_notification_ticket_multiwin_split_win_too_low: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_notification_ticket_multiwin_split_win_too_low)

        /**
         * The result keys include plain/ecoupon pairs for both the button and the title. The
         * pairing rests on the _ecoupon suffix alone.
         */
        public val betslip_result_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_button)

        public val betslip_result_button_ecoupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_button_ecoupon)

        public val betslip_result_place_ecoupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_place_ecoupon)

        public val betslip_result_possible_win: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_possible_win)

        /**
         * recreate_coupon, ticket_number and possible_win are result-screen keys. ticket_number
         * and betslip_multiwin_possible_win elsewhere are other keys with similar names.
         */
        public val betslip_result_recreate_coupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_recreate_coupon)

        public val betslip_result_ticket_number: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_ticket_number)

        public val betslip_result_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_title)

        public val betslip_result_title_ecoupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_result_title_ecoupon)

        /**
         * hit_of_the_day and super_offer here are separate from prematch_badge_hit_day and
         * prematch_badge_super_offert. The two pairs resolve through different ids.
         */
        public val betslip_special_event_hit_of_the_day: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_special_event_hit_of_the_day)

        public val betslip_special_event_super_offer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_special_event_super_offer)

        /**
         * Three switch keys: fastbet, fastbet_note and odd_changes. The note matches fastbet by
         * name only.
         */
        public val betslip_switch_fastbet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_switch_fastbet)

        public val betslip_switch_fastbet_note: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_switch_fastbet_note)

        public val betslip_switch_odd_changes: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_switch_odd_changes)

        /**
         * A live/prematch title pair for the betslip. home_live and home_prematch are other keys
         * with the same words.
         */
        public val betslip_title_live: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_title_live)

        public val betslip_title_prematch: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_title_prematch)

        /**
         * The recommendations keys cover an entry title and button, the main title and footer, an
         * add action, two notifications, a refresh and a general-error title/text pair. All are
         * flat constants.
         */
        public val betslip_recommendations_entry_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_entry_title)

        public val betslip_recommendations_entry_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_entry_button)

        public val betslip_recommendations_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_title)

        public val betslip_recommendations_footer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_footer)

        public val betslip_recommendations_add_to_coupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_add_to_coupon)

        public val betslip_recommendations_notification_max_count: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_notification_max_count)

        public val betslip_recommendations_notification_refresh: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_notification_refresh)

        public val betslip_recommendations_refresh: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_refresh)

        /**
         * This general-error pair uses _text where the prematch and live general-error keys use
         * _message. The names must be used as declared.
         */
        public val betslip_recommendations_general_error_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_general_error_title)

        public val betslip_recommendations_general_error_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_recommendations_general_error_text)

        /**
         * dialog_close is the first of the dialog_ keys. It is not shared with global_close or
         * betgames_close.
         */
        public val dialog_close: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_close)

        /**
         * The conflict-info dialog has a dot list of 2 numbered items under a title and a box list
         * of 3 under a header, plus a confirm button text. Adding an item means adding both a key
         * and a val.
         */
        public val dialog_conflict_info_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_title)

        public val dialog_conflict_info_dot_list_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_dot_list_title)

        /**
         * dot_list_1 and dot_list_2 are indexed by a trailing number. This object offers no array
         * form, so each is named directly.
         */
        public val dialog_conflict_info_dot_list_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_dot_list_1)

        public val dialog_conflict_info_dot_list_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_dot_list_2)

        public val dialog_conflict_info_box_header: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_box_header)

        /**
         * box_list_1 to box_list_3 follow the same numbered pattern as the dot list but are a
         * separate series.
         */
        public val dialog_conflict_info_box_list_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_box_list_1)

        public val dialog_conflict_info_box_list_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_box_list_2)

        public val dialog_conflict_info_box_list_3: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_box_list_3)

        public val dialog_conflict_info_confirm_button_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_conflict_info_confirm_button_text)

        /**
         * The win-info dialog has plain and multiwin titles followed by stake and tax keys.
         * Several of them have a _description companion: stake_tax, stake_net,
         * stake_possible_win_gross and stake_income_tax.
         */
        public val dialog_win_info_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_title)

        public val dialog_win_info_title_multiwin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_title_multiwin)

        public val dialog_win_info_stake_gross: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_gross)

        public val dialog_win_info_stake_tax: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_tax)

        public val dialog_win_info_stake_tax_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_tax_description)

        public val dialog_win_info_stake_net: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_net)

        public val dialog_win_info_stake_net_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_net_description)

        /**
         * dialog_win_info_total_course and ticket_total_course further down are separate keys.
         */
        public val dialog_win_info_total_course: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_total_course)

        public val dialog_win_info_stake_possible_win: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_possible_win)

        public val dialog_win_info_stake_possible_win_gross: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_possible_win_gross)

        public val dialog_win_info_stake_possible_win_gross_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_possible_win_gross_description)

        public val dialog_win_info_stake_income_tax: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_income_tax)

        public val dialog_win_info_stake_income_tax_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_stake_income_tax_description)

        /**
         * This key and dialog_multiwin_info_number_of_coupons further down differ by word order
         * and have separate ids. Changing one does not change the other.
         */
        public val dialog_win_info_multiwin_number_of_coupons: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_win_info_multiwin_number_of_coupons)

        /**
         * The combinations dialog has a title and three numbered table headers. A table with a
         * fourth column would need a new key and val.
         */
        public val dialog_combi_combinations_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_combi_combinations_title)

        public val dialog_combi_combinations_table_header_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_combi_combinations_table_header_1)

        public val dialog_combi_combinations_table_header_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_combi_combinations_table_header_2)

        public val dialog_combi_combinations_table_header_3: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_combi_combinations_table_header_3)

        /**
         * The safebet dialog has a title, a description, turn_on/turn_off labels, three numbered
         * checks and valid/invalid messages.
         */
        public val dialog_safebet_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_title)

        public val dialog_safebet_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_description)

        public val dialog_safebet_turn_on: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_turn_on)

        public val dialog_safebet_turn_off: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_turn_off)

        /**
         * Each check_N key has a check_N_value companion for N from 1 to 3. The pairing is by
         * name, so a check without its value still compiles.
         */
        public val dialog_safebet_check_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_check_1)

        public val dialog_safebet_check_1_value: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_check_1_value)

        public val dialog_safebet_check_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_check_2)

        public val dialog_safebet_check_2_value: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_check_2_value)

        public val dialog_safebet_check_3: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_check_3)

        public val dialog_safebet_check_3_value: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_check_3_value)

        public val dialog_safebet_valid_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_valid_message)

        public val dialog_safebet_invalid_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_safebet_invalid_message)

        /**
         * Three odds-accept dialog keys: title, description and button_text.
         */
        public val dialog_odds_accept_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_odds_accept_title)

        public val dialog_odds_accept_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_odds_accept_description)

        public val dialog_odds_accept_button_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_odds_accept_button_text)

        /**
         * The multiwin info dialog has title, description, about, bet_per_coupon,
         * number_of_coupons and total_pay keys. The betslip_dialog_multiwin_about_ keys further
         * down are a different set.
         */
        public val dialog_multiwin_info_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_multiwin_info_title)

        public val dialog_multiwin_info_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_multiwin_info_description)

        public val dialog_multiwin_info_about: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_multiwin_info_about)

        public val dialog_multiwin_info_bet_per_coupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_multiwin_info_bet_per_coupon)

        public val dialog_multiwin_info_number_of_coupons: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_multiwin_info_number_of_coupons)

        public val dialog_multiwin_info_total_pay: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dialog_multiwin_info_total_pay)

        /**
         * The settings dialog lists notifications all/winning/none, a presets title and
         * description, then acceptance all/high/none.
         */
        public val betslip_dialog_settings_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_title)

        public val betslip_dialog_settings_notifications_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_notifications_title)

        public val betslip_dialog_settings_notifications_all: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_notifications_all)

        public val betslip_dialog_settings_notifications_winning: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_notifications_winning)

        public val betslip_dialog_settings_notifications_none: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_notifications_none)

        public val betslip_dialog_settings_presets_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_presets_title)

        public val betslip_dialog_settings_presets_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_presets_desc)

        /**
         * Each acceptance option (all, high, none) has a _desc companion. The notification options
         * above have no _desc keys.
         */
        public val betslip_dialog_settings_acceptance_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_title)

        public val betslip_dialog_settings_acceptance_all: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_all)

        public val betslip_dialog_settings_acceptance_all_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_all_desc)

        public val betslip_dialog_settings_acceptance_high: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_high)

        public val betslip_dialog_settings_acceptance_high_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_high_desc)

        public val betslip_dialog_settings_acceptance_none: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_none)

        public val betslip_dialog_settings_acceptance_none_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_acceptance_none_desc)

        /**
         * save and cancel close the settings dialog keys. They are separate from global_confirm
         * and login_cancel.
         */
        public val betslip_dialog_settings_save: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_save)

        public val betslip_dialog_settings_cancel: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_settings_cancel)

        /**
         * Four stake-change dialog keys: title, description, accept and error.
         */
        public val betslip_dialog_stake_change_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_stake_change_title)

        public val betslip_dialog_stake_change_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_stake_change_description)

        public val betslip_dialog_stake_change_accept: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_stake_change_accept)

        public val betslip_dialog_stake_change_error: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_stake_change_error)

        /**
         * The multiwin about dialog has a title, a subtitle and three numbered
         * text_title_N/text_subtitle_N pairs, declared interleaved, plus a regulations key.
         */
        public val betslip_dialog_multiwin_about_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_title)

        public val betslip_dialog_multiwin_about_subtitle: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_subtitle)

        public val betslip_dialog_multiwin_about_text_title_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_text_title_1)

        public val betslip_dialog_multiwin_about_text_subtitle_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_text_subtitle_1)

        public val betslip_dialog_multiwin_about_text_title_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_text_title_2)

        public val betslip_dialog_multiwin_about_text_subtitle_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_text_subtitle_2)

        public val betslip_dialog_multiwin_about_text_title_3: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_text_title_3)

        public val betslip_dialog_multiwin_about_text_subtitle_3: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_text_subtitle_3)

        public val betslip_dialog_multiwin_about_regulations: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betslip_dialog_multiwin_about_regulations)

        /**
         * The seven bottom_nav keys are declared in alphabetical order: chat, games, home, live,
         * menu, my_bets and sports. The object sets no tab order.
         */
        public val bottom_nav_chat: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_chat)

        public val bottom_nav_games: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_games)

        public val bottom_nav_home: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_home)

        public val bottom_nav_live: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_live)

        public val bottom_nav_menu: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_menu)

        public val bottom_nav_my_bets: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_my_bets)

        public val bottom_nav_sports: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bottom_nav_sports)

        /**
         * Ten day_name keys: yesterday, today, tomorrow and the seven weekdays from monday to
         * sunday. This object holds no mapping from a date or a weekday number to them.
         */
        public val day_name_yesterday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_yesterday)

        public val day_name_today: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_today)

        public val day_name_tomorrow: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_tomorrow)

        public val day_name_monday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_monday)

        public val day_name_tuesday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_tuesday)

        public val day_name_wednesday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_wednesday)

        public val day_name_thursday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_thursday)

        public val day_name_friday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_friday)

        public val day_name_saturday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_saturday)

        public val day_name_sunday: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.day_name_sunday)

        /**
         * The dev_settings keys cover restart, server, title, preferences, test_mode_id,
         * dev_pages, components_preview and deeplink_web_view. They are declared alongside the
         * rest and have no separate container.
         */
        public val dev_settings_restart: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_restart)

        public val dev_settings_server: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_server)

        public val dev_settings_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_title)

        public val dev_settings_preferences: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_preferences)

        public val dev_settings_test_mode_id: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_test_mode_id)

        public val dev_settings_dev_pages: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_dev_pages)

        public val dev_settings_components_preview: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_components_preview)

        public val dev_settings_deeplink_web_view: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.dev_settings_deeplink_web_view)

        /**
         * Six global_ keys: close, exit, ok_close, confirm, na and enter. ok_caps, i_know and
         * common_retry further down are other generic keys with their own ids.
         */
        public val global_close: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.global_close)

        public val global_exit: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.global_exit)

        public val global_ok_close: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.global_ok_close)

        public val global_confirm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.global_confirm)

        public val global_na: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.global_na)

        public val global_enter: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.global_enter)

        /**
         * games is a bare key, followed by title/description pairs for betgames, twain and
         * virtual_sports, with games_start_game placed between the betgames and twain pairs.
         */
        public val games: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games)

        public val games_betgames_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_betgames_description)

        public val games_betgames_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_betgames_title)

        public val games_start_game: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_start_game)

        public val games_twain_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_twain_description)

        public val games_twain_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_twain_title)

        public val games_virtual_sports_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_virtual_sports_description)

        public val games_virtual_sports_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.games_virtual_sports_title)

        /**
         * rglimits_24_h, rglimits_3_m and rglimits_7_d put an underscore before the unit, while
         * the freeze keys use 24h and 3m. The two spellings differ, so searches and new keys must
         * follow whichever one the group uses.
         */
        public val rglimits_24_h: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_24_h)

        public val rglimits_3_m: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_3_m)

        public val rglimits_7_d: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_7_d)

        /**
         * daily_limit_reached and the later monthly_limit_reached are separate keys. Neither
         * embeds a limit value in this object.
         */
        public val rglimits_daily_limit_reached: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_daily_limit_reached)

        public val rglimits_delay_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_delay_text)

        public val rglimits_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_description)

        /**
         * The freeze keys come in button, desc and title series, each for 24h, 3m and perm.
         * desc_perm_email adds a fourth desc entry that only the perm case has.
         */
        public val rglimits_freeze_button_24h: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_button_24h)

        public val rglimits_freeze_button_3m: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_button_3m)

        public val rglimits_freeze_button_perm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_button_perm)

        public val rglimits_freeze_desc_24h: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_desc_24h)

        public val rglimits_freeze_desc_3m: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_desc_3m)

        public val rglimits_freeze_desc_perm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_desc_perm)

        public val rglimits_freeze_desc_perm_email: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_desc_perm_email)

        public val rglimits_freeze_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_description)

        /**
         * The freeze dialog keys are confirm, dismiss, info_text, text and title. They are
         * declared in alphabetical order, not in any on-screen order.
         */
        public val rglimits_freeze_dialog_confirm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_dialog_confirm)

        public val rglimits_freeze_dialog_dismiss: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_dialog_dismiss)

        public val rglimits_freeze_dialog_info_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_dialog_info_text)

        public val rglimits_freeze_dialog_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_dialog_text)

        public val rglimits_freeze_dialog_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_dialog_title)

        public val rglimits_freeze_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_title)

        public val rglimits_freeze_title_24h: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_title_24h)

        public val rglimits_freeze_title_3m: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_title_3m)

        public val rglimits_freeze_title_perm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_freeze_title_perm)

        /**
         * rglimits_header, rglimits_header1 and rglimits_header2 differ only by a trailing digit,
         * with no underscore before it. The names must be used exactly as declared.
         */
        public val rglimits_header: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_header)

        public val rglimits_header1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_header1)

        public val rglimits_header2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_header2)

        /**
         * Three help keys: title, button_text and openning_hours, used as spelled.
         */
        public val rglimits_help_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_help_title)

        public val rglimits_help_button_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_help_button_text)

        public val rglimits_help_openning_hours: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_help_openning_hours)

        /**
         * The limit keys include decrease, description, reset and set buttons, and four titles
         * that cross hour/stakes with day/month.
         */
        public val rglimits_limit_decrease: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_decrease)

        public val rglimits_limit_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_description)

        public val rglimits_limit_reset_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_reset_button)

        public val rglimits_limit_set_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_set_button)

        public val rglimits_limit_title_hour_day: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_title_hour_day)

        public val rglimits_limit_title_hour_month: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_title_hour_month)

        public val rglimits_limit_title_stakes_day: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_title_stakes_day)

        public val rglimits_limit_title_stakes_month: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_limit_title_stakes_month)

        /**
         * more_text, range_text and reset_text are separate constants. None of them is computed
         * from the limit titles above.
         */
        public val rglimits_monthly_limit_reached: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_monthly_limit_reached)

        public val rglimits_more_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_more_text)

        public val rglimits_range_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_range_text)

        public val rglimits_reset_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_reset_text)

        /**
         * The suspending-account email subject and title are two keys with separate ids.
         */
        public val rglimits_suspending_account_email_subject: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_suspending_account_email_subject)

        public val rglimits_suspending_account_email_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_suspending_account_email_title)

        public val rglimits_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.rglimits_title)

        /**
         * The ticket_ keys include canceled, cashouted, cashout, loss, win, void and in_game. This
         * object holds no status enum or mapping to them.
         */
        public val ticket_canceled: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_canceled)

        public val ticket_cashouted: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_cashouted)

        public val ticket_cashout: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_cashout)

        /**
         * date_created, e_coupon, number, pay_from, tax, typ, win_tax, bet, total_course and
         * copy_number are plain keys. Their position among the status words is only source order.
         */
        public val ticket_date_created: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_date_created)

        public val ticket_e_coupon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_e_coupon)

        public val ticket_in_game: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_in_game)

        public val ticket_loss: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_loss)

        public val ticket_number: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_number)

        public val ticket_pay_from: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_pay_from)

        public val ticket_tax: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_tax)

        public val ticket_typ: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_typ)

        public val ticket_win: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_win)

        public val ticket_void: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_void)

        public val ticket_win_tax: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_win_tax)

        /**
         * Three footer keys: active, settled and ecoupon. The my_bets_settled_empty_footer key
         * further down is separate.
         */
        public val ticket_active_footer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_active_footer)

        public val ticket_settled_footer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_settled_footer)

        public val ticket_ecoupon_footer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_ecoupon_footer)

        public val ticket_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_bet)

        public val ticket_total_course: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_total_course)

        public val ticket_copy_number: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ticket_copy_number)

        /**
         * Three separate StringResources keyed by item count (item, 2_items, more_items) rather
         * than one PluralsResource. No locale plural rule chooses among them, so the code reading
         * them picks the key.
         */
        public val betbuilder_item: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_item)

        public val betbuilder_2_items: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_2_items)

        public val betbuilder_more_items: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_more_items)

        /**
         * The cashout keys run through title, main_ texts and buttons, error and info texts for a
         * changed or unavailable value, and success texts.
         */
        public val cashout_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_title)

        public val cashout_main_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_main_description)

        public val cashout_main_accept_changes_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_main_accept_changes_description)

        public val cashout_main_reccomendation: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_main_reccomendation)

        /**
         * The confirm key has a confirm_unavailable variant. cashout_error_unavailable is a
         * separate key with its own id.
         */
        public val cashout_main_confirm: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_main_confirm)

        public val cashout_main_confirm_unavailable: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_main_confirm_unavailable)

        public val cashout_main_cancel: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_main_cancel)

        public val cashout_error_changed_value: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_error_changed_value)

        public val cashout_error_unavailable: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_error_unavailable)

        public val cashout_info_changed_value: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_info_changed_value)

        /**
         * The success keys are value, text_deposit, text_bonus, text_redirect and continue.
         * Deposit and bonus are separate keys and are not a single parameterised text.
         */
        public val cashout_success_value: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_success_value)

        public val cashout_success_text_deposit: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_success_text_deposit)

        public val cashout_success_text_bonus: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_success_text_bonus)

        public val cashout_success_text_redirect: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_success_text_redirect)

        public val cashout_success_continue: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cashout_success_continue)

        /**
         * Two tooltip pairs, for bottom_menu and time_filter. Each pair declares its description
         * before its title.
         */
        public val tooltip_sports_bottom_menu_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.tooltip_sports_bottom_menu_description)

        public val tooltip_sports_bottom_menu_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.tooltip_sports_bottom_menu_title)

        public val tooltip_sports_time_filter_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.tooltip_sports_time_filter_description)

        public val tooltip_sports_time_filter_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.tooltip_sports_time_filter_title)

        /**
         * unit_hours and unit_money are plain StringResources, so no count-based form selection
         * applies to them.
         */
        public val unit_hours: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.unit_hours)

        public val unit_money: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.unit_money)

        /**
         * empty_btn_back, empty_btn_refresh and empty_state_title are shared keys.
         * Feature-specific empty descriptions are declared with their own prefixes elsewhere.
         */
        public val empty_btn_back: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.empty_btn_back)

        public val empty_btn_refresh: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.empty_btn_refresh)

        public val empty_state_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.empty_state_title)

        /**
         * maintenance_state_btn and maintenance_state_title are shared. The per-feature
         * maintenance descriptions pair with them by name only.
         */
        public val maintenance_state_btn: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.maintenance_state_btn)

        public val maintenance_state_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.maintenance_state_title)

        /**
         * The virtual_sports welcome modal has a desc, filtering and stats title/desc pairs, and
         * the modal title last. Compare the numbered cells used for the betgames welcome keys.
         */
        public val virtual_sports_welcome_modal_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_welcome_modal_desc)

        public val virtual_sports_welcome_modal_filtering_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_welcome_modal_filtering_desc)

        public val virtual_sports_welcome_modal_filtering_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_welcome_modal_filtering_title)

        public val virtual_sports_welcome_modal_stats_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_welcome_modal_stats_desc)

        public val virtual_sports_welcome_modal_stats_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_welcome_modal_stats_title)

        public val virtual_sports_welcome_modal_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_welcome_modal_title)

        /**
         * The virtual_sports maintenance and empty descriptions mirror the betgames ones declared
         * earlier.
         */
        public val virtual_sports_maintenance_state_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_maintenance_state_desc)

        public val virtual_sports_empty_state_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_empty_state_desc)

        /**
         * race, round, stats_table, courses and chat are independent virtual_sports keys.
         */
        public val virtual_sports_race: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_race)

        public val virtual_sports_round: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_round)

        public val virtual_sports_stats_table: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_stats_table)

        public val virtual_sports_courses: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_courses)

        public val virtual_sports_chat: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_chat)

        /**
         * This triple mirrors betgames_stream_not_available_title, _description and _button, but
         * under separate ids.
         */
        public val virtual_sports_stream_not_available_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_stream_not_available_title)

        public val virtual_sports_stream_not_available_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_stream_not_available_description)

        public val virtual_sports_stream_not_available_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.virtual_sports_stream_not_available_button)

        /**
         * Four webview title keys: my_bonuses, payout, statistics and verification.
         */
        public val webview_my_bonuses_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.webview_my_bonuses_title)

        public val webview_payout_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.webview_payout_title)

        public val webview_statistics_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.webview_statistics_title)

        public val webview_verification_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.webview_verification_title)

        /**
         * live_tracker_not_available is followed by four live_match_ state keys: in_progress,
         * stopped, not_started and finished.
         */
        public val live_tracker_not_available: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_tracker_not_available)

        public val live_match_in_progress: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_in_progress)

        public val live_match_stopped: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_stopped)

        public val live_match_not_started: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_not_started)

        public val live_match_finished: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_finished)

        /**
         * go_to_detail and the two calendar keys are separate from live_dashboard_calendar further
         * down.
         */
        public val live_go_to_detail: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_go_to_detail)

        public val live_calendar_all_sports: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_calendar_all_sports)

        public val live_calendar: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_calendar)

        /**
         * The pinned-empty pair uses _title and _message. The live_dashboard pinned toasts are a
         * different set.
         */
        public val live_pinned_empty_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_pinned_empty_title)

        public val live_pinned_empty_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_pinned_empty_message)

        /**
         * Empty states for unavailable, not_started and finished each have a title and a message,
         * and only finished adds a _button key.
         */
        public val live_match_empty_unavailable_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_unavailable_title)

        public val live_match_empty_unavailable_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_unavailable_message)

        public val live_match_empty_not_started_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_not_started_title)

        public val live_match_empty_not_started_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_not_started_message)

        public val live_match_empty_finished_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_finished_title)

        public val live_match_empty_finished_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_finished_message)

        public val live_match_empty_finished_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_match_empty_finished_button)

        /**
         * The splash keys cover maintenance and no_network, each as title/body, and geoblock as
         * title/text/subtitle. The geoblock set uses different suffixes from the other two.
         */
        public val splash_maintenance_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_maintenance_title)

        public val splash_maintenance_body: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_maintenance_body)

        public val splash_no_network_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_no_network_title)

        public val splash_no_network_body: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_no_network_body)

        public val splash_geoblock_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_geoblock_title)

        public val splash_geoblock_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_geoblock_text)

        public val splash_geoblock_subtitle: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.splash_geoblock_subtitle)

        /**
         * login_title and the text_mail/text_password keys are separate from cl_login_input_email
         * and cl_login_input_password near the end.
         */
        public val login_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_title)

        public val login_text_mail: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_text_mail)

        public val login_text_password: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_text_password)

        /**
         * Three login_btn_ keys, for forgotten_password, forgotten_pin and change_password, are
         * followed by btn_login, txt_no_account and btn_create_account.
         */
        public val login_btn_forgotten_password: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_btn_forgotten_password)

        public val login_btn_forgotten_pin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_btn_forgotten_pin)

        public val login_btn_change_password: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_btn_change_password)

        public val login_btn_login: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_btn_login)

        public val login_txt_no_account: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_no_account)

        public val login_btn_create_account: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_btn_create_account)

        /**
         * The credentials error and the mail_action title/body are separate constants.
         */
        public val login_txt_error_credentials: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_error_credentials)

        public val login_txt_mail_action_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_mail_action_title)

        public val login_txt_mail_action_body: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_mail_action_body)

        /**
         * The error_attempts title/body pair is followed by btn_reset_password.
         */
        public val login_txt_error_attempts_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_error_attempts_title)

        public val login_txt_error_attempts_body: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_error_attempts_body)

        public val login_btn_reset_password: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_btn_reset_password)

        /**
         * The PIN keys cover a title, a request warning title/description, a failed-attempt error,
         * and a last-attempt warning title/description.
         */
        public val login_txt_pin_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_pin_title)

        public val login_txt_pin_request_warning_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_pin_request_warning_title)

        public val login_txt_pin_request_warning_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_pin_request_warning_description)

        public val login_txt_pin_failed_attempt_error: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_pin_failed_attempt_error)

        public val login_txt_pin_last_attempt_warning_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_pin_last_attempt_warning_title)

        public val login_txt_pin_last_attempt_warning_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_pin_last_attempt_warning_description)

        /**
         * A reset_login title/description pair ends the login_txt_ keys.
         */
        public val login_txt_reset_login_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_reset_login_title)

        public val login_txt_reset_login_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_txt_reset_login_description)

        /**
         * The set_pin keys are a title, header_1, header_2 and a set button. The headers are
         * numbered with an underscore, unlike rglimits_header1.
         */
        public val set_pin_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_title)

        public val set_pin_header_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_header_1)

        public val set_pin_header_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_header_2)

        public val set_pin_btn_set: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_btn_set)

        /**
         * Four set_pin_error_ keys. The pins_not_match error comes as first_attempt and
         * more_attempts variants, and nothing here counts attempts to choose between them.
         */
        public val set_pin_error_empty_pin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_error_empty_pin)

        public val set_pin_error_missing_confirm_pin: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_error_missing_confirm_pin)

        public val set_pin_error_pins_not_match_first_attempt: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_error_pins_not_match_first_attempt)

        public val set_pin_error_pins_not_match_more_attempts: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.set_pin_error_pins_not_match_more_attempts)

        /**
         * The twain bonus error and general error notifications each have title, description,
         * primary_button and secondary_button keys. The two sets mirror each other by name only.
         */
        public val twain_bonus_error_notification_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_bonus_error_notification_title)

        public val twain_bonus_error_notification_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_bonus_error_notification_description)

        public val twain_bonus_error_notification_primary_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_bonus_error_notification_primary_button)

        public val twain_bonus_error_notification_secondary_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_bonus_error_notification_secondary_button)

        public val twain_general_error_notification_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_general_error_notification_title)

        public val twain_general_error_notification_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_general_error_notification_description)

        public val twain_general_error_notification_primary_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_general_error_notification_primary_button)

        public val twain_general_error_notification_secondary_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.twain_general_error_notification_secondary_button)

        /**
         * The biometric_modal_ keys include an enable title with two descriptions (faceId and
         * touchid), and title/description pairs for blocked, turn_on and error.
         */
        public val biometric_modal_enable_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_enable_title)

        /**
         * faceId and touchid are used with the capitalisation shown. Both descriptions are
         * compiled into this object, and nothing here picks one by device.
         */
        public val biometric_modal_enable_faceId_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_enable_faceId_description)

        public val biometric_modal_enable_touchid_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_enable_touchid_description)

        public val biometric_modal_blocked_biometric_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_blocked_biometric_title)

        public val biometric_modal_blocked_biometric_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_blocked_biometric_description)

        public val biometric_modal_turn_on_biometric_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_turn_on_biometric_title)

        public val biometric_modal_turn_on_biometric_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_turn_on_biometric_description)

        public val biometric_modal_error_biometric_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_error_biometric_title)

        public val biometric_modal_error_biometric_description: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_error_biometric_description)

        /**
         * Four button keys: allow, skip, settings and close. They are separate from
         * login_biometric_title, login_biometric_desc and login_cancel further down.
         */
        public val biometric_modal_allow_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_allow_button)

        public val biometric_modal_skip_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_skip_button)

        public val biometric_modal_settings_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_settings_button)

        public val biometric_modal_close_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.biometric_modal_close_button)

        /**
         * hello_x and helloWorld sit between the biometric and prematch keys. Their place in the
         * source carries no meaning.
         */
        public val hello_x: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.hello_x)

        public val helloWorld: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.helloWorld)

        /**
         * The prematch sports keys are a screen label and four sections: actual, popular, favorite
         * and other. prematch_sports_popular_leagues near the end is a separate key.
         */
        public val prematch_sports_screen_label: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sports_screen_label)

        public val prematch_sports_section_actual: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sports_section_actual)

        public val prematch_sports_section_popular: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sports_section_popular)

        public val prematch_sports_section_favorite: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sports_section_favorite)

        public val prematch_sports_section_other: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sports_section_other)

        /**
         * The leagues and events labels, and region_show_all, are distinct prematch_sport_ keys.
         */
        public val prematch_sport_leagues_label: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_leagues_label)

        public val prematch_sport_events_label: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_events_label)

        public val prematch_sport_region_show_all: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_region_show_all)

        /**
         * Empty titles for regions and events share one prematch_sport_empty_text and one
         * prematch_sport_empty_clear.
         */
        public val prematch_sport_empty_regions_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_empty_regions_title)

        public val prematch_sport_empty_events_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_empty_events_title)

        public val prematch_sport_empty_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_empty_text)

        public val prematch_sport_empty_clear: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sport_empty_clear)

        /**
         * The prematch detail tabs are odds, stats and chat. The live detail tabs further down are
         * a different set of five.
         */
        public val prematch_detail_tab_odds: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_detail_tab_odds)

        public val prematch_detail_tab_stats: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_detail_tab_stats)

        public val prematch_detail_tab_chat: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_detail_tab_chat)

        /**
         * bundles_all, betbuilder_label and betbuilder_info are prematch keys. The
         * betbuilder_info_ keys that follow are separate, starting with betbuilder_info_button.
         */
        public val prematch_bundles_all: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_bundles_all)

        public val prematch_betbuilder_label: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_betbuilder_label)

        public val prematch_betbuilder_info: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_betbuilder_info)

        /**
         * The two prematch badges are separate from betslip_special_event_hit_of_the_day and
         * betslip_special_event_super_offer.
         */
        public val prematch_badge_hit_day: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_badge_hit_day)

        public val prematch_badge_super_offert: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_badge_super_offert)

        /**
         * title, message and refresh for the prematch general error mirror live_general_error_
         * further down, under separate ids.
         */
        public val prematch_general_error_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_general_error_title)

        public val prematch_general_error_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_general_error_message)

        public val prematch_general_error_refresh: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_general_error_refresh)

        /**
         * The betbuilder info keys are a button, a header, an example header, seven numbered
         * sections, and a link prefix and mask.
         */
        public val betbuilder_info_button: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_button)

        public val betbuilder_info_header: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_header)

        public val betbuilder_info_examle_header: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_examle_header)

        /**
         * Sections are numbered 1 to 7 with no zero padding, unlike the betgames welcome cells.
         * Each section is named directly, since the object has no indexed access.
         */
        public val betbuilder_info_section_1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_1)

        public val betbuilder_info_section_2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_2)

        public val betbuilder_info_section_3: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_3)

        public val betbuilder_info_section_4: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_4)

        public val betbuilder_info_section_5: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_5)

        public val betbuilder_info_section_6: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_6)

        public val betbuilder_info_section_7: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_section_7)

        /**
         * link_prefix and link_mask are two keys. This object does not combine them.
         */
        public val betbuilder_info_link_prefix: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_link_prefix)

        public val betbuilder_info_link_mask: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.betbuilder_info_link_mask)

        /**
         * The live_dashboard keys cover popular, pinned, sts_tv, calendar and footer, followed by
         * pinned toasts.
         */
        public val live_dashboard_popular: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_popular)

        public val live_dashboard_pinned: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_pinned)

        public val live_dashboard_sts_tv: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_sts_tv)

        public val live_dashboard_calendar: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_calendar)

        public val live_dashboard_footer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_footer)

        /**
         * Adding a pinned item has a message and an action key, while removing one has only a
         * message key.
         */
        public val live_dashboard_add_pinned_toast_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_add_pinned_toast_message)

        public val live_dashboard_add_pinned_toast_action: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_add_pinned_toast_action)

        public val live_dashboard_remove_pinned_toast_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_dashboard_remove_pinned_toast_message)

        /**
         * The live general-error triple mirrors the prematch one.
         */
        public val live_general_error_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_general_error_title)

        public val live_general_error_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_general_error_message)

        public val live_general_error_refresh: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_general_error_refresh)

        /**
         * Five live detail tabs: overview, tv, tracker, stats and chat.
         */
        public val live_detail_tab_overview: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_tab_overview)

        public val live_detail_tab_tv: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_tab_tv)

        public val live_detail_tab_tracker: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_tab_tracker)

        public val live_detail_tab_stats: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_tab_stats)

        public val live_detail_tab_chat: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_tab_chat)

        /**
         * The video_not_allowed pair uses _title and _desc rather than _description.
         */
        public val live_detail_video_not_allowed_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_video_not_allowed_title)

        public val live_detail_video_not_allowed_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.live_detail_video_not_allowed_desc)

        /**
         * The winning_notification keys cover name_header, text, continue, my_tickets and
         * close_descriptor.
         */
        public val winning_notification_name_header: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winning_notification_name_header)

        public val winning_notification_text: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winning_notification_text)

        public val winning_notification_continue: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winning_notification_continue)

        public val winning_notification_my_tickets: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winning_notification_my_tickets)

        public val winning_notification_close_descriptor: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winning_notification_close_descriptor)

        /**
         * Four winnings_notify_seetings keys, used as spelled: message, the bare key, title and
         * content.
         */
        public val winnings_notify_seetings_message: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winnings_notify_seetings_message)

        public val winnings_notify_seetings: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winnings_notify_seetings)

        public val winnings_notify_seetings_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winnings_notify_seetings_title)

        public val winnings_notify_seetings_content: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.winnings_notify_seetings_content)

        /**
         * One go_to_ key per named sport, from football to virtual_tennis, with go_to_default
         * after them. This object holds no mapping from a sport value to these keys.
         */
        public val go_to_football: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_football)

        public val go_to_tennis: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_tennis)

        public val go_to_hockey: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_hockey)

        public val go_to_basketball: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_basketball)

        public val go_to_volleyball: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_volleyball)

        public val go_to_handball: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_handball)

        public val go_to_baseball: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_baseball)

        public val go_to_futsal: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_futsal)

        public val go_to_american_football: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_american_football)

        public val go_to_rugby: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_rugby)

        public val go_to_beach_volleyball: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_beach_volleyball)

        public val go_to_table_tennis: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_table_tennis)

        public val go_to_badminton: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_badminton)

        public val go_to_snooker: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_snooker)

        public val go_to_darts: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_darts)

        public val go_to_motorcycle_speedway: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_motorcycle_speedway)

        public val go_to_ski_jumping: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_ski_jumping)

        public val go_to_biathlon: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_biathlon)

        public val go_to_cross_country_skiing: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_cross_country_skiing)

        public val go_to_alpine_skiing: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_alpine_skiing)

        public val go_to_speed_skating: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_speed_skating)

        public val go_to_luge: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_luge)

        public val go_to_bobsleigh: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_bobsleigh)

        public val go_to_counter_strike: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_counter_strike)

        public val go_to_dota2: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_dota2)

        public val go_to_lol: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_lol)

        public val go_to_formula1: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_formula1)

        public val go_to_virtual_tennis: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_virtual_tennis)

        /**
         * go_to_default is a separate key, and nothing in this object falls back to it.
         */
        public val go_to_default: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to_default)

        /**
         * login_biometric_title and login_biometric_desc are distinct from the biometric_modal_
         * keys above.
         */
        public val login_biometric_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_biometric_title)

        public val login_biometric_desc: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_biometric_desc)

        /**
         * login_cancel stands alone. Settings and cashout have their own cancel keys.
         */
        public val login_cancel: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.login_cancel)

        /**
         * ok_caps, prize_exclamation_mark and from_z are single generic keys with no prefix group.
         */
        public val ok_caps: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.ok_caps)

        public val prize_exclamation_mark: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prize_exclamation_mark)

        public val from_z: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.from_z)

        /**
         * The my_bets_combi_ keys cover error, four wager keys and group.
         */
        public val my_bets_combi_error: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_combi_error)

        public val my_bets_combi_wager: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_combi_wager)

        public val my_bets_combi_wager_type: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_combi_wager_type)

        public val my_bets_combi_wager_count: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_combi_wager_count)

        public val my_bets_combi_wager_bet: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_combi_wager_bet)

        public val my_bets_combi_group: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_combi_group)

        /**
         * Six bonus_serie_ keys: launch, day, open, day_finish, all_finish and ended. None of them
         * takes a count.
         */
        public val bonus_serie_launch: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bonus_serie_launch)

        public val bonus_serie_day: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bonus_serie_day)

        public val bonus_serie_open: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bonus_serie_open)

        public val bonus_serie_day_finish: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bonus_serie_day_finish)

        public val bonus_serie_all_finish: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bonus_serie_all_finish)

        public val bonus_serie_ended: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.bonus_serie_ended)

        /**
         * The my_bets empty and login keys are split by active, settled and ecoupon.
         * my_bets_empty_make_offer is the only one without a tab in its name.
         */
        public val my_bets_active_empty_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_active_empty_title)

        public val my_bets_active_empty_content: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_active_empty_content)

        public val my_bets_empty_make_offer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_empty_make_offer)

        public val my_bets_active_login_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_active_login_title)

        /**
         * A login title exists for the active and settled tabs only, with no ecoupon login key
         * among these entries.
         */
        public val my_bets_settled_login_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_settled_login_title)

        public val my_bets_settled_empty_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_settled_empty_title)

        public val my_bets_settled_empty_content: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_settled_empty_content)

        public val my_bets_ecoupon_empty_title: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_ecoupon_empty_title)

        public val my_bets_ecoupon_empty_content: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_ecoupon_empty_content)

        /**
         * settled_empty_footer is the only footer key in the my_bets group.
         */
        public val my_bets_settled_empty_footer: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.my_bets_settled_empty_footer)

        /**
         * common_retry and do_not_show_again are generic keys. prematch_general_error_refresh and
         * live_general_error_refresh are separate keys.
         */
        public val common_retry: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.common_retry)

        public val do_not_show_again: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.do_not_show_again)

        /**
         * home_search_input_placeholder belongs by prefix to the home_search keys near the top but
         * is declared here. Source order does not affect lookups.
         */
        public val home_search_input_placeholder: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.home_search_input_placeholder)

        /**
         * i_know and pinned_bet_added_to_open_bets are plain constants with no companion keys.
         */
        public val i_know: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.i_know)

        public val pinned_bet_added_to_open_bets: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.pinned_bet_added_to_open_bets)

        /**
         * prematch_sports_popular_leagues is separate from prematch_sports_section_popular, which
         * has its own id.
         */
        public val prematch_sports_popular_leagues: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.prematch_sports_popular_leagues)

        /**
         * The cl_login_ input keys are a separate pair from login_text_mail and
         * login_text_password, each with its own id.
         */
        public val cl_login_input_email: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cl_login_input_email)

        public val cl_login_input_password: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.cl_login_input_password)

        /**
         * The bare go_to key is distinct from home_go_to, home_search_header_go_to and the go_to_
         * sport keys. Changing its text affects only this constant.
         */
        public val go_to: StringResource =
                StringResource(com.selrevan.shared.localization.R.string.go_to)
    }
}
