parcelable com.lenovo.weathercenter.entity.Air;
parcelable com.lenovo.weathercenter.entity.Alert;
parcelable com.lenovo.weathercenter.entity.CityDetail;
parcelable com.lenovo.weathercenter.entity.Condition;
parcelable com.lenovo.weathercenter.entity.Forecast;
parcelable com.lenovo.weathercenter.entity.Index;
parcelable com.lenovo.weathercenter.entity.TwentyHoursCondition;
