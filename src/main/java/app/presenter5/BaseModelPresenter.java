package app.presenter5;

import app.base.BasePresenter;
import app.base.presenter.BasePresenter2;
import app.base.BaseView;

import java.lang.reflect.ParameterizedType;

public abstract class BaseModelPresenter<Model extends BasePresenter, B extends BaseView>
        extends BasePresenter2<B> {

    public Model model;

    /**
     * Subclasses must give concrete type arguments directly, or the cast throws. Model needs an
     * accessible no-arg constructor, otherwise model stays null.
     */
    public BaseModelPresenter() {
        // get the relative Class arguments of the subclass.
        Class<Model> entityClass = (Class<Model>)
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            model = entityClass.newInstance();
        } catch (Exception e) {
            // model stays null when it cannot be instantiated
        }
    }
}
