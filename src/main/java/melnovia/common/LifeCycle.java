/*
 * Lists the stages a plugin session logs, from loading to disabling.
 */
package melnovia.common;

public enum LifeCycle {
    LOAD, ENABLE, ACTIVE, DISABLE
}
