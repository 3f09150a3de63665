package io.solbevel.solution.locationTracker

/**
 * Extends Throwable, not Exception, so a catch of Exception does not catch it.
 */
class ProviderError(detailMessage: String) : Throwable(detailMessage)
