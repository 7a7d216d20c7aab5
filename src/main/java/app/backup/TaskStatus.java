package app.backup;

/**
 * Status de uma tarefa.
 */
public enum TaskStatus {
    /**
     * Declaration order fixes ordinal(), so inserting a constant shifts later ordinals.
     */
    PENDING,
    IN_PROGRESS,
    DONE,
    OVERDUE,
}
