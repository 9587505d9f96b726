/*
 * Exposes an intercepted call's arguments and a value, plus a static-part type.
 */
package init;

public interface JoinPoint {

    Object[] getArgs();

    Object getValue();

    interface JoinPointStaticPart {

        @Override
        String toString();
    }
}
