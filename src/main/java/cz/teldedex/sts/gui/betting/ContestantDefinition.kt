package cz.teldedex.sts.gui.betting

/**
 * Holder for a contestant of an event.
 *
 * @property name Name of the participant
 * @property virtualOrderImage Image for the virtual order, if any
 * @property virtualOrderText Text for the virtual order, if any
 * @property service Service flag of the participant, if known
 */
internal data class ContestantDefinition(
    val name: String,
    val virtualOrderImage: ImageDefinition? = null,
    val virtualOrderText: String? = null,
    val service: Boolean? = null
)
