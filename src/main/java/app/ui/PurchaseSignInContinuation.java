/*
 * Runs as a coroutine body that signs in with a Play purchase. It builds a sign-in request from
 * the stored purchase record and the current account, sends it through the backend's API client,
 * and decodes the reply as an AuthenticationResponse. invoke makes a fresh copy through create and
 * starts it at once, so each call sends its own request. The fields are fixed at construction and
 * shared by every copy.
 */
package app.ui;

import bitpit.launcher.backend.account.model.AuthenticationResponse;
import bitpit.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import bitpit.launcher.niagarald.AccountBackend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

/**
 * Sends a Play purchase sign-in request and reads the authentication response.
 *
 * @see PlayPurchaseSignInRequest
 * @see AuthenticationResponse
 * @see AccountProvider
 */
public final class PurchaseSignInContinuation extends SuspendLambdaBase implements Function2<Object, Object, Object>
{
    public final AccountBackend launcher;
    public final PurchaseRecord purchaseData;
    public final SessionState session;
    public final RequestContext context;

    public PurchaseSignInContinuation(
            AccountBackend launcher,
            RequestContext context,
            PurchaseRecord purchaseData,
            SessionState session,
            Continuation completion
    )
    {
        super(2, completion);
        this.launcher = launcher;
        this.context = context;
        this.purchaseData = purchaseData;
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // The resumed value carries no data for the request; it only passes through ResultChecks
        // before any work starts.
        ResultChecks.throwOnFailure(result);
        ServiceScope client = launcher.apiClient;
        SignedInAccount account;
        // When no account is signed in, the request goes out with a null account id instead of
        // failing.
        PlayPurchaseSignInRequest request = new PlayPurchaseSignInRequest(
                purchaseData.productId,
                purchaseData.purchaseToken,
                AccountBackend.SIGN_IN_CLIENT,
                (account = launcher.accountSource.currentAccount()) != null
                        ? account.accountId : null
        );
        KSerializer serializer = PlayPurchaseSignInRequest.Companion.serializer();
        // The call is prepared with the request context and session, then executed with a
        // serializer that reads the body as an AuthenticationResponse; whatever execute yields is
        // returned as is.
        return ServiceScope.execute(
                client,
                ServiceScope.prepare(
                        client,
                        context,
                        request,
                        serializer,
                        session,
                        null,
                        16
                ),
                new ResponseSerializer(22, (KSerializer) AuthenticationResponse.Companion.serializer())
        );
    }

    @Override
    public final Continuation create(Continuation completion, Object value)
    {
        return new PurchaseSignInContinuation(
                launcher,
                context,
                purchaseData,
                session,
                completion
        );
    }

    @Override
    public final Object invoke(Object first, Object second)
    {
        // The cast throws ClassCastException unless first is a CoroutineScope.
        CoroutineScope scope = (CoroutineScope) first;
        return ((PurchaseSignInContinuation) create((Continuation) second, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
