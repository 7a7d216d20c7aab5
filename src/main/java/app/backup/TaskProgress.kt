/* The progress of a task at a given time, as the productivity report counts it: the same four
 * states as TaskStatus (Appointment.statusAt reads OVERDUE from the end time). */
package app.backup

typealias TaskProgress = TaskStatus
