/*
 * Unchecked failure of any LKP step.
 */
package lkp.base;

public class LKPException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public LKPException() {
        super();
    }

    public LKPException(Throwable cause) {
        super(cause);
    }

}
