/*
 * Popup lifecycle states: loaded with a value, idle, or a show or hide transition across two
 * offsets.
 */
package app.reactions

internal sealed class ReactionState {
    class Loaded(val value: LoadedValue) : ReactionState()

    object Idle : ReactionState()

    sealed class Transition(val range: Pair<Int, Int>) : ReactionState() {
        class Show(range: Pair<Int, Int>) : Transition(range)
        class Hide(range: Pair<Int, Int>) : Transition(range)
    }
}
