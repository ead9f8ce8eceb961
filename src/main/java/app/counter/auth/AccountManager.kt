package app.counter.auth

/** The name the DI graph and the account screens give the user repository. */
typealias AccountManager = UserRepository
