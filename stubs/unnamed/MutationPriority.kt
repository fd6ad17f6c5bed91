// Stand-in for Compose foundation's MutatePriority, lowest first.
package unnamed

enum class MutationPriority {
    Default,
    UserInput,
    PreventUserInput
}
