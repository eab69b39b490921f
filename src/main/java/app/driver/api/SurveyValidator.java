package app.driver.api;

import rx.functions.Func1;
import com.client.core.data.model.packagefare.PackageFareResponse;

/**
 * Singleton that casts to PackageFareResponse, validates it through the repository, and returns
 * the same instance.
 */
public final class SurveyValidator implements Func1 {
    public static final SurveyValidator INSTANCE = new SurveyValidator();

    private SurveyValidator() {
    }

    @Override
    public final Object call(Object obj) {
        PackageFareResponse response = (PackageFareResponse) obj;
        DriverRepository.validatePackageFareResponse(response);
        return response;
    }
}
