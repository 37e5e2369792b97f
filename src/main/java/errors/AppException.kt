package errors

class AppException : Exception {
    // the variant does not change the message
    constructor(msg: String, variant: Int) : super(msg)
    /**
     * msg may be null, which gives an exception with no message.
     */
    constructor(msg: String?) : super(msg)
    constructor(msg: String?, throwable: Throwable?) : super(msg, throwable)
}
