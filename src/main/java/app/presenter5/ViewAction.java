package app.presenter5;

/**
 * 交给 presenter 在界面上执行的动作
 */
public interface ViewAction<V> {

    void run(V view);
}
