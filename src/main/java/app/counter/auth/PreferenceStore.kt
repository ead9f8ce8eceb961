package app.counter.auth

/** The feedback screen's store; the screen keeps it but reads nothing from it. */
class PreferenceStore
