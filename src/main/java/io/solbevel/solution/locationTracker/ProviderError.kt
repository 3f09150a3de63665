package io.solbevel.solution.locationTracker

/** A location provider that failed: its name (LocationManager.GPS_PROVIDER...) and why. */
class ProviderError(val provider: String, message: String) : Exception(message)
