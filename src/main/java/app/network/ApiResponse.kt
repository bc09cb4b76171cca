package app.network

/** The answer a suspended save waits on (SaveContinuation's lock). */
class ApiResponse(val code: Int)
