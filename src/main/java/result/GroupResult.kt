/*
 * Wraps the outcome of one server call.
 */
package result

/**
 * The answer of one server call: Success with the status code and the decoded body, or Failure
 * with the raw body text and the status code.
 */
sealed class GroupResult<out T> {
    data class Success<T>(val code: Int, val data: T) : GroupResult<T>()

    /**
     * out T lets Failure, a GroupResult<Nothing>, stand wherever a GroupResult of any T is
     * expected.
     */
    data class Failure(val error: String, val code: Int) : GroupResult<Nothing>()
}
