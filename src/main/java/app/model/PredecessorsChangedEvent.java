package app.model;

/**
 * 前任列表有变化
 */
public class PredecessorsChangedEvent {
}
