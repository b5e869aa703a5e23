package com.solvolia.nudetect.data.remote.model

/**
 * Thrown when a network request fails.
 */
class NetworkRequestException(message: String) : Exception(message)
