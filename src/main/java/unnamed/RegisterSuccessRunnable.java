/*
 * Stores the returned account data in the user manager and closes the register screen's activity,
 * reached through the callback that created this task.
 */
package unnamed;

		class RegisterSuccessRunnable implements Runnable {
				final LoginResponse response;
				final RegisterCallback owner;
				RegisterSuccessRunnable(RegisterCallback owner, LoginResponse response) {
					this.owner = owner;
					this.response = response;
				}

				@Override
				public void run() {
					UserManager.getInstance().login(response.data);
					owner.fragment.getActivity().finish();
				}
			}
