package app.reactions

/**
 * Payload of ReactionState.Loaded. The popup never enters that state, so it carries nothing.
 */
internal class LoadedValue
