package app.event2;

/**
 * 恢复房间氛围效果
 */
public class AtmosphereResumeEvent {
}
