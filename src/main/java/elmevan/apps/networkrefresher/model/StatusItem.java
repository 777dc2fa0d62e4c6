package elmevan.apps.networkrefresher.model;

/** An entry of StatisticsActivity's status list; the screen uses none of its members. */
public class StatusItem {
}
