// The ledger export result callback (resultcontract.ActionDispatcher, ConfigFragment): toast / copy.
package result;

public interface ResultCallback {
    void showConfigToast();

    void saveAndToast(String label);
}
