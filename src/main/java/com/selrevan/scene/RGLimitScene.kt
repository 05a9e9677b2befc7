/*
 * Drives the responsible-gaming limits screen as a scene. Intents change private fields: the
 * limits, the focused limit, the select-all flag, the open dialog and the loading flag. Each
 * change ends in emitState, and onState rebuilds the whole screen from those fields. Server calls
 * go through load, which shows loading, runs the call off the main thread and swaps in the answer.
 * Typing edits the newValue of the focused limit's item.
 */
package com.selrevan.scene

import com.selrevan.acquisition.client.ui.rgLimits.helpers.InfoDialogTexts
import com.selrevan.app.SharedRes
import com.selrevan.base.BSIntent
import com.selrevan.base.BSScene
import com.selrevan.base.BSState
import com.selrevan.core.getApplicationContext
import com.selrevan.entity.BSRGLimits
import com.selrevan.entity.BSRGLimits.LimitType
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The responsible-gaming limits screen: the four limits (time and stakes, daily and monthly) typed
 * on the screen's keyboard, saved or reset through RGLimitRepo; the account freeze (24 hours) and
 * the self-exclusion (3 months), each in a box of its own, behind a confirmation dialog, and told
 * until when it runs; the info dialog. A preview scene loads nothing.
 */
class RGLimitScene(private val isPreview: Boolean = false) : BSScene() {

    /**
     * Created on first use; a preview scene's onCreate does not touch it.
     */
    private val repo by lazy(RGLimitRepoInject(this, null, null))

    /**
     * An empty BSRGLimits until the first load answers; keyPress writes newValue on the items
     * reached through it.
     */
    private var limits = BSRGLimits()
    /**
     * The limit the keyboard types into; null hides the keyboard through showKeyboard in onState.
     */
    private var focused: LimitType? = null
    /**
     * True right after a limit is focused, so the next key press starts from empty text instead of
     * appending. Any key press clears it, and a BACK press at that point leaves the value empty.
     */
    private var selectAll = false
    /**
     * Which dialog dialogState builds; NONE gives the default Dialog.
     */
    private var dialog = RGDialogType.NONE
    /**
     * True while a repository call runs; it disables the edits and the save button.
     */
    private var loading = false

    override fun onCreate() {
        super.onCreate()
        if (isPreview) emitState() else load { repo.getRGLimits() }
    }

    /**
     * Shows the limits the server answers with; a failed call (NIL) keeps the current ones.
     */
    private fun load(call: suspend () -> BSRGLimits) {
        // The loading state is emitted before the call starts, so the screen disables its inputs
        // at once.
        loading = true
        emitState()
        launch {
            // The call runs on Dispatchers.Default; the fields are set after withContext returns,
            // in the context launch runs in.
            val result = withContext(Dispatchers.Default) { call() }
            // A NIL result marks a failed call. The previous limits then stay, and only the
            // loading flag is cleared.
            if (!result.isNil()) limits = result
            loading = false
            emitState()
        }
    }

    /**
     * Branches only change fields, and the shared emitState at the end publishes them. Branches
     * that start a load return early, because load emits by itself once before and once after the
     * call.
     */
    override fun onIntent(intent: BSIntent) {
        when (intent) {
            is RGLimitIntent.KeyPress -> keyPress(intent.key)
            is RGLimitIntent.FocusValue -> {
                focused = intent.item.limitType
                selectAll = true
            }
            is RGLimitIntent.FocusClear -> focused = null
            is RGLimitIntent.ResetChangeValue -> {
                focused = null
                // Clearing focus closes the keyboard. The reset sends the whole limits together
                // with the one item being reset.
                return load { repo.resetRGLimit(limits, item(intent.item.limitType)) }
            }
            is RGLimitIntent.SaveValues -> {
                focused = null
                return load { repo.setRGLimits(limits) }
            }
            is RGLimitIntent.ShowRGLimit -> return load { repo.getRGLimits() }
            is RGLimitIntent.ShowRGInfo -> dialog = RGDialogType.INFO
            is RGLimitIntent.ShowRGDialog -> dialog = intent.type
            is RGLimitIntent.CloseRGDialog -> {
                dialog = RGDialogType.NONE
                // Only the confirm button (primary) of a freeze dialog starts the call. Dismissing
                // it, or closing the info dialog, only hides the dialog.
                if (intent.primary && intent.type == RGDialogType.BLOCK_24_HOURS) return load { repo.setRGFreezeAccount() }
                if (intent.primary && intent.type == RGDialogType.BLOCK_03_MONTHS) return load { repo.setRGExcludeSelf() }
            }
        }
        emitState()
    }

    /**
     * Maps a limit type to its item in the current limits; keyPress and textEdit both go through
     * it.
     */
    private fun item(type: LimitType) = when (type) {
        LimitType.LOGIN_DAY -> limits.loginDay
        LimitType.LOGIN_MONTH -> limits.loginMonth
        LimitType.STAKES_DAY -> limits.stakesDay
        LimitType.STAKES_MONTH -> limits.stakesMonth
    }

    /**
     * A digit is appended (it replaces the whole value right after focusing), BACK deletes the last
     * one; a leading zero and digits beyond the maximum's length are ignored.
     */
    private fun keyPress(key: KeyType) {
        // Key presses are ignored while no limit is focused.
        val item = item(focused ?: return)
        // The text being edited is empty right after focusing. Otherwise it is the pending
        // newValue, else the saved value as digits, and a null value gives empty text.
        val current = if (selectAll) "" else item.newValue ?: item.value?.toString().orEmpty()
        item.newValue = when {
            // Example with a maximum of 720 (three digits). Typing 7, 2, 0, 5 from empty gives 7,
            // 72, 720, and the 5 is dropped. K0 on empty text keeps it empty, and BACK on 720
            // gives 72. Only the length is capped here; the value itself is not compared with the
            // maximum.
            key == KeyType.BACK -> current.dropLast(1)
            key == KeyType.K0 && current.isEmpty() -> current
            current.length >= item.maxValue.toString().length -> current
            else -> current + key.id
        }
        selectAll = false
    }

    private fun text(res: StringResource) = res.desc().text()
    private fun StringDesc.text() = toString(getApplicationContext())

    /**
     * Rebuilds the screen from the fields on every emit. The order is: title, description, the
     * four edits, the save button, the freeze title and text, and the two freeze boxes. The
     * counted ids run from 1 to 7 in order of adding. The edits use 100 plus their type's ordinal,
     * which stays clear of those ids.
     */
    override fun onState(params: Any?): BSState {
        val edits = listOf(LimitType.LOGIN_DAY, LimitType.LOGIN_MONTH, LimitType.STAKES_DAY, LimitType.STAKES_MONTH)
            .map { textEdit(it) }
        var id = 0
        val items = buildList {
            add(RGLimitState.Item.TextBlock(++id, RGTextKind.TITLE, text(SharedRes.strings.rglimits_title), true, RGLimitIntent.ShowRGInfo))
            add(RGLimitState.Item.TextBlock(++id, RGTextKind.PARAGRAPH, text(SharedRes.strings.rglimits_description)))
            addAll(edits)
            // Save is enabled only while nothing loads, isDataSaved holds and every one of the
            // four edits is valid.
            add(RGLimitState.Item.Button(++id, text(SharedRes.strings.rglimits_limit_set_button),
                !loading && limits.isDataSaved() && edits.all { it.valueValid }, true, RGLimitIntent.SaveValues))
            add(RGLimitState.Item.TextBlock(++id, RGTextKind.SUBTITLE, text(SharedRes.strings.rglimits_freeze_title)))
            add(RGLimitState.Item.TextBlock(++id, RGTextKind.PARAGRAPH, text(SharedRes.strings.rglimits_freeze_description)))
            add(freezeItem(++id, RGDialogType.BLOCK_24_HOURS, limits.frozenAccount))
            add(freezeItem(++id, RGDialogType.BLOCK_03_MONTHS, limits.selfExcluded))
        }
        return RGLimitState(
            headerTitle = text(SharedRes.strings.rglimits_header),
            items = items,
            dialog = dialogState(),
            showKeyboard = focused != null,
            loadingData = loading,
        )
    }

    /**
     * Builds one limit's edit row from its item; the unit is money for items with spaces, else
     * hours.
     */
    private fun textEdit(type: LimitType): RGLimitState.Item.TextEdit {
        val item = item(type)
        val unit = text(if (item.withSpaces) SharedRes.strings.unit_money else SharedRes.strings.unit_hours)
        val title = when (type) {
            LimitType.LOGIN_DAY -> SharedRes.strings.rglimits_limit_title_hour_day
            LimitType.LOGIN_MONTH -> SharedRes.strings.rglimits_limit_title_hour_month
            LimitType.STAKES_DAY -> SharedRes.strings.rglimits_limit_title_stakes_day
            LimitType.STAKES_MONTH -> SharedRes.strings.rglimits_limit_title_stakes_month
        }
        val pending = item.pending
        val edit = RGLimitState.Item.TextEdit(
            id = 100 + type.ordinal,
            limitType = type,
            title = text(title),
            subTitle = pending?.let {
                // A pending change is described by the original value, the pending value and the
                // date it takes effect, each value followed by the unit.
                SharedRes.strings.rglimits_reset_text.format(item.orgValue, unit, it.value, unit, it.untilDate).text()
            }.orEmpty(),
            valueInfo = item.unitLong,
            valueDesc = SharedRes.strings.rglimits_range_text.format(item.minValue, item.maxValue, unit).text(),
            valueText = item.valueFormatted,
            valueSelect = focused == type && selectAll,
            enabled = !loading,
            msgInfoText = if (item.isNewValueHigher()) SharedRes.strings.rglimits_delay_text.format(text(SharedRes.strings.rglimits_24_h)).text() else "",
            msgInfoButton = if (pending != null) text(SharedRes.strings.rglimits_limit_reset_button) else "",
            msgWar = if (item.isValueValid()) "" else SharedRes.strings.rglimits_range_text.format(item.minValue, item.maxValue, unit).text(),
            focused = focused == type,
            valueValid = item.isValueValid(),
        )
        // The intents must refer to the built row, so they are attached with copy afterwards. The
        // rows they carry are the edit without intents, and onIntent reads only its limitType.
        return edit.copy(
            focusingIntent = { emitIntent(RGLimitIntent.FocusValue(edit)) },
            resetChangeValueIntent = { emitIntent(RGLimitIntent.ResetChangeValue(edit)) },
        )
    }

    /**
     * The 24-hour text goes to the day freeze; any other type gets the 3-month text.
     */
    private fun duration(type: RGDialogType) = text(if (type == RGDialogType.BLOCK_24_HOURS) SharedRes.strings.rglimits_24_h else SharedRes.strings.rglimits_3_m)

    /** A freeze's box: its button while the freeze does not run, else until when it runs. */
    private fun freezeItem(id: Int, type: RGDialogType, until: String): RGLimitState.Item.CollapseItem {
        // The 24-hour freeze has its own title, description and button; any other type gets the
        // 3-month ones.
        val day = type == RGDialogType.BLOCK_24_HOURS
        // The line telling until when the freeze runs is built only when until is not empty. The
        // last argument is true exactly when until is empty.
        return RGLimitState.Item.CollapseItem(id,
            text(if (day) SharedRes.strings.rglimits_freeze_title_24h else SharedRes.strings.rglimits_freeze_title_3m),
            text(if (day) SharedRes.strings.rglimits_freeze_desc_24h else SharedRes.strings.rglimits_freeze_desc_3m), "", RGLimitIntent.Empty, "",
            if (until.isEmpty()) "" else SharedRes.strings.rglimits_freeze_dialog_info_text.format(duration(type), until).text(),
            text(if (day) SharedRes.strings.rglimits_freeze_button_24h else SharedRes.strings.rglimits_freeze_button_3m),
            RGLimitIntent.ShowRGDialog(type), until.isEmpty())
    }

    private fun dialogState(): RGLimitState.Dialog = when (dialog) {
        RGDialogType.NONE -> RGLimitState.Dialog()
        // The info dialog is laid out from InfoDialogTexts: its header, then each block's header
        // and text where present, then a closing button.
        RGDialogType.INFO -> InfoDialogTexts().let { info ->
            RGLimitState.Dialog(true, buildList {
                add(RGLimitState.Item.TextBlock(1, RGTextKind.TITLE, info.header))
                // Ids continue from the list's size, so each added item gets the next number.
                // Example: title 1, a block with header and text gets 2 and 3, a block with only
                // text gets 4, and the button gets 5.
                info.blocks.forEach { block ->
                    block.header?.let { add(RGLimitState.Item.TextBlock(size + 1, RGTextKind.SUBTITLE, it)) }
                    block.text?.let { add(RGLimitState.Item.TextBlock(size + 1, RGTextKind.PARAGRAPH, it)) }
                }
                // Closing with primary false only hides the dialog.
                add(RGLimitState.Item.Button(size + 1, info.buttonText, true, true, RGLimitIntent.CloseRGDialog(RGDialogType.INFO, false)))
            })
        }
        // Both freeze dialogs share one layout, and only the duration in the title differs.
        // Confirm carries primary true, which is what starts the freeze in onIntent.
        RGDialogType.BLOCK_24_HOURS, RGDialogType.BLOCK_03_MONTHS -> RGLimitState.Dialog(true, listOf(
            RGLimitState.Item.TextBlock(1, RGTextKind.TITLE, SharedRes.strings.rglimits_freeze_dialog_title.format(duration(dialog)).text()),
            RGLimitState.Item.TextBlock(2, RGTextKind.PARAGRAPH, text(SharedRes.strings.rglimits_freeze_dialog_text)),
            RGLimitState.Item.Button(3, text(SharedRes.strings.rglimits_freeze_dialog_confirm), true, true,
                RGLimitIntent.CloseRGDialog(dialog, true)),
            RGLimitState.Item.Button(4, text(SharedRes.strings.rglimits_freeze_dialog_dismiss), true, false,
                RGLimitIntent.CloseRGDialog(dialog, false)),
        ))
    }
}
