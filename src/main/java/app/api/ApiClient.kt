package app.api

/** The client a suspended step keeps (StepOneContinuation's state). */
class ApiClient(val client: io.ktor.client.HttpClient)
